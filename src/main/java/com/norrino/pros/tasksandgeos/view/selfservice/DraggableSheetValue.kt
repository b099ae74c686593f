package com.norrino.pros.tasksandgeos.view.selfservice

/**
 * Represents the values of a Draggable Sheet.
 */
enum class DraggableSheetValue(val target: Float) {
    /**
     * Collapsed targets 0.001, a hair above zero rather than zero itself.
     */
    Collapsed(0.001f),
    PartiallyExpanded(0.5f),
    Expanded(0.9f),
}
