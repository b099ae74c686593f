/*
 * Renders a Material 3 TextButton with a minimum height of 48 dp and a blue_400 label. It passes
 * the caller's modifier, enabled flag and click handler straight through.
 */
package com.belnomex.ui.compose.buttons

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.R

/** A text-only button: the lowest-emphasis action beside a primary one. */
@Composable
fun TertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The 48 dp minimum height is chained after the caller's modifier.
    TextButton(onClick = onClick, modifier = modifier.defaultMinSize(minHeight = 48.dp), enabled = enabled) {
        // The colour is passed explicitly, so the label stays blue_400 even when the button is
        // disabled.
        Text(text, color = colorResource(R.color.blue_400))
    }
}
