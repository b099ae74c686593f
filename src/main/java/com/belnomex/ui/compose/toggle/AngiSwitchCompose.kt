/*
 * Draws a fixed-size 48 by 26 dp Material 3 switch with colours from app resources and a check
 * mark in the thumb while on. The caller owns the state: `onCheck` receives the requested value,
 * and the switch moves only when the caller passes it back as `checked`.
 */
package com.belnomex.ui.compose.toggle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.R

/**
 * `checked` defaults to true, so a caller that omits it gets a switch that always shows on.
 */
@Composable
fun AngiSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheck: (Boolean) -> Unit
) = Switch(
    modifier = modifier.size(width = 48.dp, height = 26.dp),
    checked = checked,
    enabled = enabled,
    onCheckedChange = onCheck,
    colors = switchColors(),
    thumbContent = {
        // Check mark shown inside the thumb while the switch is on
        Box(modifier = Modifier.size(20.dp), contentAlignment = Alignment.Center) {
            // The Box is emitted in both states, but the check icon only when checked. Its null
            // description marks it as decorative.
            if (checked) Icon(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.ic_angi_switch_enabled_check),
                contentDescription = null
            )
        }
    }
)

/**
 * Builds the colour set once per composition from resource colours, giving one colour per state
 * for track, border and icon.
 */
@Composable
private fun switchColors(): SwitchColors {
    val checkedThumbColor = colorResource(id = R.color.white)
    val checkedColor = colorResource(id = R.color.blue_400)
    val uncheckedThumbColor = colorResource(id = R.color.white)
    val uncheckedColor = colorResource(id = R.color.gray_200)
    // The disabled thumb reuses gray_200, the same colour as the enabled unchecked track.
    val disabledThumbColor = colorResource(id = R.color.gray_200)
    val disabledColor = colorResource(id = R.color.gray_100)
    // Icon colour equals the track colour, so the check mark reads as blue on the white thumb.
    // Disabled checked and unchecked differ only by that mark.
    return SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedColor,
        checkedBorderColor = checkedColor,
        checkedIconColor = checkedColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedColor,
        uncheckedBorderColor = uncheckedColor,
        disabledCheckedThumbColor = disabledThumbColor,
        disabledCheckedTrackColor = disabledColor,
        disabledCheckedBorderColor = disabledColor,
        disabledCheckedIconColor = disabledColor,
        disabledUncheckedThumbColor = disabledThumbColor,
        disabledUncheckedTrackColor = disabledColor,
        disabledUncheckedBorderColor = disabledColor,
    )
}
