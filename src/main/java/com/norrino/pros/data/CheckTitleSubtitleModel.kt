/*
 * Holds a checkable row's title, subtitle, zipcode and coordinates, plus a callback that receives
 * a model of this type.
 */
package com.norrino.pros.data

data class CheckTitleSubtitleModel(
    val title: String,
    var subtitle: String = "",
    var isChecked: Boolean = true,
    var zipcode: String,
    var lat: Double,
    var lng: Double,
    val isClicked: (CheckTitleSubtitleModel) -> Unit
)
