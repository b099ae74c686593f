/*
 * Screen state: the area strings shown, and whether adding is offered.
 */
package com.norrino.pros.profile.areasofexpertise.list

data class AreasUiState(
    val areas: List<String> = emptyList(),
    val isAddButtonVisible: Boolean = true
)
