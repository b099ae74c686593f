/*
 * Remembers a DraggableHoursState across recompositions, creating a new one whenever offsetX
 * changes.
 */
package com.norrino.pros.profile.businesshours

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberDraggableHoursState(offsetX: Float = 10f) =
    remember(offsetX) {
        DraggableHoursState()
    }
