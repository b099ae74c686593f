package com.norrino.pros.utilities

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * The lambda is built once here, so every caller shares one instance.
 */
object ComposableSingletons {
    // Default drag handle for bottom sheets.
    val lambda: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
