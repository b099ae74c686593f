/*
 * Records the new total height on the sheet, then launches the first-placement animation in scope
 * without waiting for it.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchSheetHeightUpdate(
    scope: CoroutineScope,
    sheetMainState: DraggableSheetState,
    totalHeight: Float,
) {
    sheetMainState.totalHeight = totalHeight
    scope.launch {
        animateSheetToTotalHeight(sheetMainState, totalHeight)
    }
}
