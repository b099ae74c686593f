/*
 * Zip-code row data; data-class equality also compares onZipClick, so rows holding different
 * lambda instances are unequal.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

data class ZipCodeViewObject(
    val name: String,
    val stateAbbreviation: String,
    val zipcode: String? = null,
    val mapboxZipCode: String? = null,
    val isChecked: Boolean = false,
    val latitude: Float = 0F,
    val longitude: Float = 0F,
    val onZipClick: (ZipCodeViewObject) -> Unit
)
