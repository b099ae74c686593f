package com.norrino.pros.utilities.composextensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Makes the element clickable without showing a ripple indication.
fun Modifier.noRippleClickable(onClick: () -> Unit) = composed {
    // A null indication drops the ripple; the remembered source persists across recompositions
    // instead of being recreated.
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        onClick()
    }
}

// Runs onTap when the element is tapped, with no ripple.
fun Modifier.onTap(onTap: () -> Unit) = noRippleClickable(onTap)
