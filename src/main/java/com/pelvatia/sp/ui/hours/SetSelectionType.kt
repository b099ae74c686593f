/*
 * Wraps an optional HoursSelectionType, which is null when none is passed.
 */
package com.pelvatia.sp.ui.hours

data class SetSelectionType(val selectionType: HoursSelectionType? = null)
