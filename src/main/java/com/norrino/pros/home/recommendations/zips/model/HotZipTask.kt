/*
 * Carries one zip's tasks, coordinates and city name, decoded from JSON or passed across Android
 * parcels.
 */
package com.norrino.pros.home.recommendations.zips.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys fall back to these defaults, and the JSON key "coordinates" fills
 * coordinatesDto.
 */
@Parcelize
@Serializable
data class HotZipTask(
    val tasks: List<Task> = listOf(),
    val zip: String = "",
    @SerialName("coordinates") val coordinatesDto: CoordinatesDto = CoordinatesDto(),
    val cityName: String = ""
) : Parcelable
