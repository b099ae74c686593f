/*
 * Carries the screen's texts, button flags, checkbox rows, zip lists and map points as one data
 * value.
 */
package com.norrino.pros.home.recommendations.zips

import com.mapbox.geojson.Point
import com.norrino.pros.data.CheckTitleSubtitleModel

data class RecommendedZipsUiState(
    val title: String,
    val subtitle: String,
    val isSingleZip: Boolean,
    val isAddZipButtonEnabled: Boolean,
    val positiveButtonText: String,
    val checkBoxList: List<CheckTitleSubtitleModel>,
    val idZipcodeList: List<String>,
    val zipcodeList:List<String>,
    val latLngList:MutableList<Point>,
)
