/*
 * Immutable dropdown state that defaults to hidden with no items.
 */
package com.norrino.pros.creditreport.creditselection

data class DropDownState(
    val dropDownVisibility: Boolean = false,
    val dropDownItems: List<String> = emptyList(),
)
