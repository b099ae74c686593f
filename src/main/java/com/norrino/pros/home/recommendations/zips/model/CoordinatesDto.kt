/*
 * Latitude and longitude pair, serializable and parcelable; missing values default to 0.0.
 */
package com.norrino.pros.home.recommendations.zips.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CoordinatesDto(
    val latitude:Double = 0.0,
    val longitude:Double = 0.0
): Parcelable
