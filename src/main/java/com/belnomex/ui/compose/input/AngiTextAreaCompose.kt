package com.belnomex.ui.compose.input

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnomex.ui.R
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.BodyXS
import com.belnomex.ui.compose.typography.HeadlineBase

/**
 * A Jetpack Compose-based implementation of the Angi Text Area component.
 *
 * This composable function creates a text area with support for:
 * - Title label
 * - Input field with validation states
 * - Placeholder text
 * - Subtitle text with icons
 * - Character count display
 * - Error states with visual feedback
 * - Configurable lines (min/max)
 *
 * The component handles character limits and automatically updates its error
 * state when the limit is exceeded. It also provides smooth animations for
 * subtitle and count transitions.
 *
 * @param modifier Modifier to be applied to the root container
 * @param title Text displayed above the input field
 * @param value Current text content in the field
 * @param placeholder Text displayed when the field is empty
 * @param isError Whether the field is in an error state
 * @param maxLines Maximum number of lines to display (Int.MAX_VALUE for unlimited, 1 for a single line)
 * @param minLines Minimum number of lines to display
 * @param subtitleData Configuration for the subtitle display
 * @param countData Configuration for the character count display
 * @param onValueChange Callback when the text content changes
 *
 * @see TextAreaData for subtitle configuration options
 * @see TextAreaCountData for count display configuration
 */
@Composable
fun
AngiTextAreaCompose(
    modifier: Modifier,
    title: String = "",
    value: String = "",
    placeholder: String = "",
    isError: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    subtitleData: TextAreaData? = null,
    countData: TextAreaCountData? = null,
    onValueChange: (String) -> Unit
) {
    // Local copies let the field update while the user types, even before the caller feeds value
    // back. rememberSaveable keeps them across configuration changes.
    var text by rememberSaveable { mutableStateOf(value) }
    var error by rememberSaveable { mutableStateOf(isError) }
    var count by rememberSaveable { mutableIntStateOf(value.length) }


    // A new value from the caller replaces whatever was typed locally. Echoing back the text just
    // typed leaves it unchanged.
    LaunchedEffect(value) { text = value }
    // The error flag follows isError only when isError changes. In between, typing can override it
    // against the character limit.
    LaunchedEffect(isError) { error = isError }
    // Reads text rather than value, so it relies on the effect above having already copied the new
    // value in. Both are keyed on value and relaunch together.
    LaunchedEffect(value) { count = text.length }

    Column(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .border(
                    1.dp,
                    colorResource(if (error) R.color.red_400 else R.color.gray_200),
                    RoundedCornerShape(4.dp)
                )
                .padding(16.dp)
        ) {
            // The title is skipped when empty, so no empty headline or its bottom padding takes up
            // space.
            if (title.isNotEmpty()) {
                HeadlineBase(
                    title,
                    Modifier.padding(bottom = 4.dp),
                    if (error) R.color.red_400 else R.color.gray_500
                )
            }
            // Input past the limit is still accepted and passed on. Only the error flag reacts to
            // it. With charLimit 10, a 10th character keeps error false and an 11th sets it true.
            // Deleting back to 10 clears it even if the caller passed isError = true. A null
            // countData means no limit.
            BasicTextField(
                value = text,
                onValueChange = {
                    text = it
                    count = text.length
                    error = count > (countData?.charLimit ?: Int.MAX_VALUE)
                    onValueChange(text)
                },
                modifier = Modifier,
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    color = if (error) colorResource(R.color.red_400) else colorResource(R.color.gray_500),
                    fontFamily = FontFamily(Font(R.font.national_2_regular))
                ),
                singleLine = maxLines == 1,
                maxLines = maxLines,
                minLines = minLines,
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.fillMaxWidth()) {
                        innerTextField()
                        // The placeholder is drawn in the same Box as the field and only while the
                        // local text is empty.
                        if (text.isEmpty() && placeholder.isNotEmpty()) {
                            BodyS(placeholder, color = if (error) R.color.red_400 else R.color.gray_400)
                        }
                    }
                }
            )
        }
        // The row below the field is built only when there is a subtitle or a count to show.
        if (subtitleData != null || countData != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the subtitle all width the count does not need, so the count
                // stays at the end of the row.
                subtitleData?.let { TextAreaSubtitle(Modifier.weight(1f), it, error) }
                countData?.let { TextAreaCount(count, it, error) }
            }
        }
    }
}

/**
 * A composable that displays the character count for the text area.
 *
 * This component shows the current character count and the maximum allowed
 * characters. It supports:
 * - Animated transitions between count values
 * - Error state styling
 *
 * The count display is positioned to the right of the subtitle in the text
 * area. It animates smoothly when the count value changes.
 *
 * @param count Current character count
 * @param data Configuration for count display
 * @param isError Whether the field is in an error state
 */
@Composable
private fun TextAreaCount(count: Int, data: TextAreaCountData, isError: Boolean = false) {
    Row {
        // Each new count slides in from below at its full height while the old one slides up and
        // out.
        AnimatedContent(
            targetState = count,
            transitionSpec = {
                (
                        slideInVertically(initialOffsetY = { it }) + fadeIn()
                        ) togetherWith (
                        slideOutVertically(targetOffsetY = { -it }) + fadeOut()
                        )
            },
            label = "animatedCount"
        ) { targetCount ->
            BodyXS(
                targetCount.toString(),
                color = if (isError) R.color.red_400 else R.color.gray_500
            )
        }
    }
    // The limit label is emitted in the caller's layout, next to the animated count row.
    BodyXS("/${data.charLimit}", color = if (isError) R.color.red_400 else R.color.gray_500)
}

/**
 * A composable that displays the subtitle for the text area.
 *
 * This component shows a subtitle with an optional icon and animated
 * transitions between states. It supports two modes:
 * - Normal: Uses [TextAreaData.subtitleText] with optional icon
 * - Error: Uses [TextAreaData.errorSubtitleText] and error icon, falling back to the normal ones
 *
 * The component features:
 * - Animated transitions between normal and error states
 * - Color changes based on error state
 *
 * @param modifier Modifier to be applied to the subtitle container
 * @param data Configuration for subtitle display
 * @param isError Whether to show the error state
 */
@Composable
private fun TextAreaSubtitle(
    modifier: Modifier,
    data: TextAreaData,
    isError: Boolean = false
) {
    // Keyed on the error state, so switching it cross-fades between the normal and error rows.
    AnimatedContent(
        targetState = isError,
        modifier = modifier,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        label = "animatedText"
    ) { error ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // In error, the error icon falls back to the default one. If both are null, no image
            // is drawn.
            val icon =
                if (error) data.errorIcon ?: data.defaultIcon else data.defaultIcon
            icon?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "Subtitle Icon",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(horizontal = 4.dp),
                )
            }
            // An empty error text falls back to the normal subtitle, so the line never goes blank
            // just because it is in error.
            val text =
                if (error) data.errorSubtitleText.ifEmpty { data.subtitleText }
                else data.subtitleText
            BodyXS(text, color = if (error) R.color.red_400 else R.color.gray_500)
        }
    }
}
