/*
 * Draws a Material3 text field with a rounded border, a label, a placeholder, optional leading and
 * trailing content, and a helper line beneath it. The field keeps its own saveable copies of the
 * text, the error flag, the focus flag and whether trailing content shows. Two effects copy the
 * text and error arguments into that state when those arguments change. Each edit updates the
 * local text first and then goes to onValueChange. Focus, reported by onFocusChanged, sets the
 * border, the label weight, the trailing icon and the helper colour, and clears the error and
 * trailing flags while it lasts.
 */
package com.belnomex.ui.compose.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.saveable.rememberSaveable
import com.belnomex.ui.R
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS

@Composable
fun AngiTextInputCompose(
    modifier: Modifier,
    textValue: String = "",
    helperText: String = "",
    placeholder: String = "",
    label: String = "",
    isError: Boolean = false,
    isReadOnly: Boolean = false,
    isEnabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingEnabled: Boolean = false,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit
) {

    // rememberSaveable reads these arguments only on first composition. Later changes reach the
    // state only through the effects and the focus handling below.
    var text by rememberSaveable { mutableStateOf(textValue) }
    var error by rememberSaveable { mutableStateOf(isError) }
    // Only the onFocusChanged callback on the TextField writes this flag, so it starts false even
    // when the field is created focused.
    var focused by rememberSaveable { mutableStateOf(false) }
    var showTrailing by rememberSaveable { mutableStateOf(trailingEnabled) }

    // The key is the argument, not the local text, so a parent that holds "ab" while the user
    // types "abc" does not reset the field: the key is still "ab" and the effect does not run
    // again.
    LaunchedEffect(textValue) {
        text = textValue
    }

    // This also runs once on first composition, where it only assigns the value the saveable state
    // already took from isError.
    LaunchedEffect(isError) {
        error = isError
    }

    // Focus clears both flags during composition. The error comes back only when isError changes
    // value, and showTrailing follows trailingEnabled again once focus leaves.
    if (focused) {
        error = false
        showTrailing = false
    } else {
        showTrailing = trailingEnabled
    }

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Focus is checked before error, so a focused field always gets the gray_500 border and
        // red shows only while unfocused.
        val borderColor = when {
            focused -> colorResource(id = R.color.gray_500)
            error -> colorResource(id = R.color.red_400)
            else -> colorResource(id = R.color.gray_300)
        }
        // Focused and error states both use 2.dp and the resting state uses 1.dp, so gaining or
        // losing either state changes the border thickness.
        val borderWidth = when {
            focused -> 2.dp
            error -> 2.dp
            else -> 1.dp
        }
        // The local text is set before the callback, so the field shows the edit even when the
        // caller ignores it or passes back an unchanged textValue.
        TextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .border(borderWidth, borderColor, RoundedCornerShape(4.dp))
                .onFocusChanged { state -> focused = state.hasFocus },
            enabled = isEnabled,
            readOnly = isReadOnly,
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.national_2_regular))
            ),
            label = { Text(label, fontWeight = if (focused) FontWeight.SemiBold else FontWeight.Normal) },
            placeholder = { BodyBase(placeholder, color = R.color.gray_400) },
            leadingIcon = leadingContent,
            trailingIcon = {
                if (error) {
                    // invoke() returns Unit, which is not null, so the default warning icon
                    // appears only when trailingContent is null.
                    trailingContent?.invoke() ?: DefaultTrailingWarning()
                } else if (!error && showTrailing && trailingContent != null) {
                    // Focus sets showTrailing to false, so caller content in this branch shows
                    // only while the field is unfocused and trailingEnabled is true.
                    trailingContent()
                } else if (!error && focused && text.isNotEmpty()) {
                    // This branch needs focus, no error and at least one character. A click
                    // empties the local text and reports "" to onValueChange.
                    IconButton(onClick = {
                        text = ""
                        onValueChange(text)
                    }) {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                    }
                }
            },
            isError = error,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(id = R.color.gray_500),
                unfocusedTextColor = colorResource(id = R.color.gray_400),
                disabledTextColor = colorResource(id = R.color.gray_400),
                errorTextColor = colorResource(id = R.color.red_400),
                focusedContainerColor = colorResource(id = R.color.transparent),
                unfocusedContainerColor = colorResource(id = R.color.transparent),
                disabledContainerColor = colorResource(id = R.color.gray_100),
                errorContainerColor = colorResource(id = R.color.transparent),
                focusedIndicatorColor = colorResource(id = R.color.transparent),
                unfocusedIndicatorColor = colorResource(id = R.color.transparent),
                disabledIndicatorColor = colorResource(id = R.color.transparent),
                errorIndicatorColor = colorResource(id = R.color.transparent),
                focusedLabelColor = colorResource(id = R.color.gray_500),
                unfocusedLabelColor = colorResource(id = R.color.gray_500),
                disabledLabelColor = colorResource(id = R.color.gray_400),
                errorLabelColor = colorResource(id = R.color.red_400),
                focusedPlaceholderColor = colorResource(id = R.color.gray_200),
                unfocusedPlaceholderColor = colorResource(id = R.color.gray_200),
                disabledPlaceholderColor = colorResource(id = R.color.gray_400),
                errorPlaceholderColor = colorResource(id = R.color.red_400)
            ),
        )
        // The helper line is drawn even when helperText is empty. It takes its colour from the
        // local error flag, which focus clears, so it turns gray while the field is focused.
        BodyS(helperText, color = if (error) R.color.red_400 else R.color.gray_400)
    }
}

/**
 * Used as the error icon when the caller passes no trailingContent.
 */
@Composable
private fun DefaultTrailingWarning() {
    Icon(painter = painterResource(id = R.drawable.ic_warning), contentDescription = "Clear text")
}
