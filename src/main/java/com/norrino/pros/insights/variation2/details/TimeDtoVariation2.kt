/*
 * Carries the pro and competitor times with their type; @Parcelize generates the Parcelable
 * implementation for passing instances between components.
 */
package com.norrino.pros.insights.variation2.details

import android.os.Parcelable
import com.norrino.pros.insights.network.TimeType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeDtoVariation2(
    val proTime: Float,
    val competitorTime: Float,
    val type: TimeType,
) : Parcelable
