/*
 * Four outlined Material3 buttons that share one shape: two color families, blue and neutral gray,
 * each in two sizes with a minimum height of 48dp or 36dp. Each one passes `enabled` and `onClick`
 * straight to `OutlinedButton`, chooses its border color from `enabled`, and takes its fill and
 * text colors from one of the two private color helpers at the end. Large variants set 16sp text
 * with a bundled font, while small ones set 14sp and keep the inherited font.
 */
package com.belnomex.ui.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnomex.ui.R

/**
 * Secondary blue button with blue border
 * Variant: Large (48dp)
 */
@Composable
fun SecondaryColorButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // `defaultMinSize` only applies when the height would otherwise be unconstrained, so a fixed
    // height already set in the caller's `modifier` wins over 48dp. The disabled border uses
    // gray_300, the same color as the disabled text in `secondaryColors`.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = secondaryColors(),
        border = BorderStroke(2.dp, if (enabled) colorResource(id = R.color.blue_400) else colorResource(id = R.color.gray_300))
    ) {
        // Builds the font family from the bold resource on each call; only the large variants set
        // a font.
        Text(
            text = text,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.national_2_bold)),
        )
    }
}

/**
 * Secondary blue button with blue border
 * Variant: Small (36dp)
 */
@Composable
fun SecondaryColorButtonSmall(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same as the large blue button, except for the 36dp minimum height and smaller text.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 36.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = secondaryColors(),
        border = BorderStroke(2.dp, if (enabled) colorResource(id = R.color.blue_400) else colorResource(id = R.color.gray_300))
    ) {
        // With no `fontFamily`, the text keeps whatever font the current text style supplies.
        Text(
            text = text,
            fontSize = 14.sp,
        )
    }
}

/**
 * Secondary neutral button with gray border
 * Variant: Large (48dp)
 */
@Composable
fun SecondaryNeutralButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Uses a thinner 1dp border. When disabled, the border is gray_100, the same as the disabled
    // fill, so the outline blends into the background.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = neutralColors(),
        border = BorderStroke(1.dp, if (enabled) colorResource(id = R.color.gray_200) else colorResource(id = R.color.gray_100))
    ) {
        // Uses the medium-weight font here, not the bold one the blue large button uses.
        Text(
            text = text,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.national_2_medium)),
            )
    }
}

/**
 * Secondary neutral button with gray border
 * Variant: Small (36dp)
 */
@Composable
fun SecondaryNeutralButtonSmall(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 36.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = neutralColors(),
        border = BorderStroke(1.dp, if (enabled) colorResource(id = R.color.gray_200) else colorResource(id = R.color.gray_100))
    ) {
        Text(
            text = text,
            fontSize = 14.sp,
            )
    }
}

/**
 * Shares its white fill and its disabled colors with `secondaryColors`; only the enabled text
 * color differs.
 */
@Composable
private fun neutralColors() = ButtonDefaults.outlinedButtonColors(
    containerColor = colorResource(id = R.color.white),
    contentColor = colorResource(id = R.color.gray_500),
    disabledContainerColor = colorResource(id = R.color.gray_100),
    disabledContentColor = colorResource(id = R.color.gray_300)
)


/**
 * The enabled text color, blue_400, matches the enabled border color set by the blue buttons.
 */
@Composable
private fun  secondaryColors() = ButtonDefaults.outlinedButtonColors(
    containerColor = colorResource(id = R.color.white),
    contentColor = colorResource(id = R.color.blue_400),
    disabledContainerColor = colorResource(id = R.color.gray_100),
    disabledContentColor = colorResource(id = R.color.gray_300)
)
