/*
 * Three-way checkbox state: all, some, or no items selected.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

enum class CheckBoxSelection {
    ALL_SELECTED,

    PARTIALLY_SELECTED,

    NOT_SELECTED,
}
