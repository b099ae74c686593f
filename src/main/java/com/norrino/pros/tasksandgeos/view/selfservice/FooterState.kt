/*
 * Footer modes: hidden, shown, or the distinct ALL_ZIPS_REMOVED case.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

enum class FooterState {
    GONE,
    VISIBLE,
    ALL_ZIPS_REMOVED,
}
