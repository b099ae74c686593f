/*
 * Passes the target offset straight to the sheet's snapTo, unchecked.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

suspend fun animateToTargetOffset(sheetMainState: DraggableSheetState, targetOffset: Float) {
    sheetMainState.snapTo(targetOffset)
}
