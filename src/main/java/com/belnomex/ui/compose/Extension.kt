/*
 * Modifier extension that makes an element clickable without any visual press indication.
 */
package com.belnomex.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Removes the ripple effect when element is clicked.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // Wrapped in composed so that remember can run here, which keeps one interaction source per
    // call site across recompositions.
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        onClick()
    }
}
