/*
 * Parcelable time amount plus its unit, turned into text by timeText.
 */
package com.norrino.pros.insights.variation2.details

import android.os.Parcelable

import com.norrino.pros.insights.network.TimeType

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeDto(val time: Float, val type: TimeType) : Parcelable
