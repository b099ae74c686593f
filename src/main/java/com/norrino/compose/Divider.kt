/*
 * Wraps Material3 HorizontalDivider in two presets: a plain divider with adjustable thickness, and
 * a full-width 8dp gray_100 section separator.
 */
package com.norrino.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belnomex.ui.R

/**
 * Color is left to HorizontalDivider's default.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
    )
}

/**
 * fillMaxWidth is appended after the caller's modifier.
 */
@Composable
fun HorizontalContentDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = 8.dp,
        color = colorResource(R.color.gray_100)
    )
}
