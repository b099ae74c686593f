/*
 * Models the sections of a lead screen as a closed set of data classes, each passing a fixed
 * ViewType to the sealed parent so callers can pick a layout from viewType alone.
 */
package com.norrino.pros.opportunityleads.redesign

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.pros.utilities.Result

sealed class LeadSection(val viewType: ViewType) {

    data class FreshnessIndicator(
        @DrawableRes val iconRes: Int,
        @ColorRes val drawableTint: Int,
        val boldText: String,
        val normalText: String,
        val submittedText: String = ""
    ) : LeadSection(ViewType.FreshnessIndicator)

    /**
     * Equality includes the onMapClicked lambda, which Kotlin compares by reference.
     */
    data class TaskInfo(
        val title: String,
        val locationAndConsumerName: String,
        val outsideZipCoverage: Boolean,
        val consumerOptIn: Boolean,
        val onMapClicked: () -> Unit
    ) : LeadSection(ViewType.TaskAndLocation)

    data class ProjectDetails(
        val description: String?,
        val leadNumber: String,
        val feeIfVisible: Double?,
        val questionsAndAnswers: List<Pair<String, String>>,
        val mapData: Result<MapData, Throwable>?
    ) : LeadSection(ViewType.ProjectDetails)

    /**
     * Not a LeadSection; it only carries the map builder held inside ProjectDetails.mapData.
     */
    data class MapData(
        val mapImageBuilder: MapboxStaticMap.Builder,
        val showHomeIcon: Boolean
    )
}
