/*
 * Puts a Material 3 modal bottom sheet into the composition only while visible is true, and passes
 * the caller's sheet state, shape and content straight through.
 */
package com.norrino.pros.utilities

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/** A modal bottom sheet shown while [visible], with [customShape]; a dismiss reports through [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimatedBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    customShape: Shape,
    content: @Composable ColumnScope.() -> Unit,
) {
    // When visible turns false the sheet leaves the composition at once, so any exit animation has
    // to run through sheetState before that.
    if (visible) {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, shape = customShape, content = content)
    }
}
