package com.norrino.pros.tasksandgeos.view.selfservice

suspend fun animateToSheetValue(sheetMainState: DraggableSheetState) {
    sheetMainState.apply {
        // Settles on the anchor of the current value, the one nearest to the offset.
        when (currentValue) {
            DraggableSheetValue.PartiallyExpanded -> partiallyExpand()
            DraggableSheetValue.Expanded -> expand()
            DraggableSheetValue.Collapsed -> collapse()
        }
    }
}
