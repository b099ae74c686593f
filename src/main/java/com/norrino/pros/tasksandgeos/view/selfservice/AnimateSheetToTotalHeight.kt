/*
 * Only while the offset still equals Float.MAX_VALUE, snaps the sheet to totalHeight, waits 450
 * ms, then partially expands it.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import kotlinx.coroutines.delay

suspend fun animateSheetToTotalHeight(sheetMainState: DraggableSheetState, totalHeight: Float) {
    val isNotInPartiallyExpand = sheetMainState.offsetY.value != Float.MAX_VALUE
    if (isNotInPartiallyExpand) {
        return
    }
    sheetMainState.apply {
        snapTo(totalHeight)
        delay(450L)
        partiallyExpand()
    }
}
