/*
 * Holds one city row's display state, its zip code rows, and click callbacks that each receive the
 * city object.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import java.util.UUID

/**
 * A city built without an explicit id gets a new random UUID, while copy() keeps the existing id.
 */
data class CityViewObject(
    val id: UUID = UUID.randomUUID(),
    val isRemoved: Boolean = false,
    val name: String,
    val selectedZips: String,
    val isExpanded: Boolean,
    val stateAbbreviation: String,
    val checkBoxState: CheckBoxSelection,
    val zipCodes: List<ZipCodeViewObject>,
    val onExpandClick: (CityViewObject) -> Unit,
    val onSelectAllClick: (CityViewObject) -> Unit,
    val onRemoveLocationClick: (CityViewObject) -> Unit
)
