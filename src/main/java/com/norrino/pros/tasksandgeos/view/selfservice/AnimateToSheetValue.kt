package com.norrino.pros.tasksandgeos.view.selfservice

suspend fun animateToSheetValue(sheetMainState: DraggableSheetState) {
    sheetMainState.apply {
        // Expanded collapses, Collapsed expands, and PartiallyExpanded settles again at the same
        // value.
        when (currentValue) {
            DraggableSheetValue.PartiallyExpanded -> partiallyExpand()
            DraggableSheetValue.Expanded -> collapse()
            DraggableSheetValue.Collapsed -> expand()
        }
    }
}
