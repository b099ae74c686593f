/*
 * Draws two Material 3 buttons that share a 4 dp rounded shape and the colors from primaryColors,
 * so both change look the same way when enabled is false. They differ only in minimum height, text
 * size and font, and pass the caller's text, modifier and click handler straight to Button.
 */
package com.belnomex.ui.compose.buttons

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnomex.ui.R

@Composable
@UiComposable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // defaultMinSize follows the caller's modifier, so the 48 dp floor applies only where the
    // caller leaves the minimum height unconstrained.
    Button(
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = enabled,
        onClick = onClick,
        shape = RoundedCornerShape(4.dp),
        colors = primaryColors(),
    ) {
        // Only this variant sets the bold resource font; the small one keeps the theme's font.
        Text(
            text = text,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.national_2_bold)),
        )
    }
}

@Composable
@UiComposable
fun PrimaryButtonSmall(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The same rule as PrimaryButton holds, with a 36 dp floor.
    Button(
        modifier = modifier.defaultMinSize(minHeight = 36.dp),
        enabled = enabled,
        onClick = onClick,
        shape = RoundedCornerShape(4.dp),
        colors = primaryColors(),
    ) {
        Text(
            text = text,
            fontSize = 14.sp,
        )
    }
}

/**
 * All four slots are overridden, so no default outlined colors show through.
 */
@Composable
private fun primaryColors() = ButtonDefaults.outlinedButtonColors(
    containerColor = colorResource(id = R.color.blue_400),
    contentColor = colorResource(id = R.color.white),
    disabledContainerColor = colorResource(id = R.color.gray_100),
    disabledContentColor = colorResource(id = R.color.gray_300),
)
