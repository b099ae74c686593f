/*
 * Launches a coroutine in scope that settles the sheet onto its current value's anchor.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun onSheetValueChange(
    scope: CoroutineScope,
    sheetMainState: DraggableSheetState,
    it: Float,
) {
    scope.launch {
        animateToSheetValue(sheetMainState)
    }
}
