/*
 * Builds a screen where a business edits its description and an optional tagline, then saves. The
 * public entry point takes no arguments and only wraps stored screen content in MaterialTheme. The
 * internal content composable holds no state of its own: it reads the description, tagline and
 * loading flag from UiState, and reports edits and save taps through callbacks. A fixed quick-tips
 * block sits between the inputs and the save button. A loading indicator is layered over the form
 * whenever the state says it is loading.
 */
package com.norrino.pros.profile.description

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.input.AngiTextAreaCompose
import com.belnomex.ui.compose.input.TextAreaCountData
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.HeadlineXL
import com.norrino.compose.DefaultLoading
import com.norrino.compose.Divider
import com.norrino.pros.R

/**
 * Gets no state or callbacks from its caller; everything the screen shows comes from the content
 * lambda held by ComposableSingletonsProfileDescriptionComposeKt.
 */
@Composable
fun ProfileDescriptionCompose() {
    MaterialTheme(content = ComposableSingletonsProfileDescriptionComposeKt.profileDescriptionScreen)
}

/**
 * The caller's modifier is applied only to the outer Box. Every child starts from a fresh
 * Modifier, so sizing or padding passed in never reaches the inner widgets.
 */
@Composable
internal fun ProfileDescriptionScreenContent(
    modifier: Modifier,
    uiState: UiState,
    onDescriptionChanged: (String) -> Unit,
    onTaglineChanged: (String) -> Unit,
    onSave: () -> Unit,
) {
    // A Box lets later children draw over earlier ones, which is how the loading indicator ends up
    // above the form.
    Box(
        modifier =
            modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content taller than the viewport scrolls instead of being clipped. rememberScrollState
        // keeps the scroll position across recompositions.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeadlineXL(
                stringResource(id = R.string.about_your_business),
                modifier =
                    Modifier.padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp,
                    ),
            )
            BodyBase(
                stringResource(id = R.string.tell_customers_why_they_should_go_with_you),
                modifier =
                    Modifier.padding(
                        start = 24.dp,
                        top = 4.dp,
                        end = 24.dp,
                    ),
            )
            // Shows uiState.description and passes every new value straight to
            // onDescriptionChanged. It allows up to 4 visible lines and carries count data with a
            // 2000-character limit.
            AngiTextAreaCompose(
                value = uiState.description,
                placeholder = stringResource(id = R.string.we_specialize_in),
                maxLines = 4,
                modifier =
                    Modifier.padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                    ),
                countData = TextAreaCountData(charLimit = 2000),
                onValueChange = { onDescriptionChanged(it) },
            )
            // Has no top padding, so it sits directly under the description field, which itself
            // has no bottom padding.
            HeadlineXL(
                stringResource(id = R.string.tagline_optional),
                modifier = Modifier.padding(horizontal = 24.dp),
            )
            // Unlike the description field, it has no placeholder and no maxLines. Its count data
            // uses a limit of 100 characters.
            AngiTextAreaCompose(
                value = uiState.tagLine,
                modifier =
                    Modifier.padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                    ),
                countData = TextAreaCountData(charLimit = 100),
                onValueChange = { onTaglineChanged(it) },
            )
            Spacer(
                modifier = Modifier.height(32.dp),
            )
            // Static content that does not depend on uiState, so it looks the same whatever the
            // user types.
            QuickTips()
            Spacer(
                modifier = Modifier.weight(weight = 1f),
            )
            Divider()
            Spacer(
                modifier = Modifier.height(12.dp),
            )
            // Spans the full width minus 24dp on each side. A tap calls onSave with no arguments,
            // so what gets saved depends on the state the caller already holds.
            PrimaryButton(
                stringResource(id = R.string.save),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                onClick = { onSave() },
            )
            Spacer(
                modifier = Modifier.height(24.dp),
            )
        }
        // DefaultLoading is emitted after the Column, so the Box draws it on top while the form
        // stays composed underneath. It is shown only while isLoading is true.
        if (uiState.isLoading) {
            DefaultLoading()
        }
    }
}

/**
 * Takes no parameters and is drawn full width on a green_100 background. It holds three rows, each
 * a check icon followed by a tip string, and the rows are separated by 8dp spacers.
 */
@Composable
private fun QuickTips() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(colorResource(id = com.belnomex.ui.R.color.green_100))
                .padding(
                    horizontal = 24.dp,
                    vertical = 32.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeadlineBase(
            stringResource(id = R.string.quick_tips),
        )
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All three icons share the content description "icon". Only their test tags
            // (icon_areas, icon_satisfaction, icon_unique) tell them apart in UI tests.
            Image(
                painterResource(id = R.drawable.green_circle_black_check),
                contentDescription = "icon",
                modifier =
                    Modifier.testTag(
                        "icon_areas",
                    ),
            )
            // The 12dp start padding is the only gap between the icon and its text, because the
            // Row uses Arrangement.Start with no spacing.
            BodyBase(
                stringResource(id = R.string.quick_tips_cover_your_areas_of_expertise),
                modifier =
                    Modifier.padding(
                        start = 12.dp,
                    ),
            )
        }
        Spacer(
            modifier = Modifier.height(8.dp),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(id = R.drawable.green_circle_black_check),
                contentDescription = "icon",
                modifier =
                    Modifier.testTag(
                        "icon_satisfaction",
                    ),
            )
            BodyBase(
                stringResource(id = R.string.quick_tips_focus_on_customer_satisfaction),
                modifier =
                    Modifier.padding(
                        start = 12.dp,
                    ),
            )
        }
        Spacer(
            modifier = Modifier.height(8.dp),
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(id = R.drawable.green_circle_black_check),
                contentDescription = "icon",
                modifier =
                    Modifier.testTag(
                        "icon_unique",
                    ),
            )
            BodyBase(
                stringResource(id = R.string.quick_tips_share_what_makes_you_unique),
                modifier =
                    Modifier.padding(
                        start = 12.dp,
                    ),
            )
        }
    }
}
