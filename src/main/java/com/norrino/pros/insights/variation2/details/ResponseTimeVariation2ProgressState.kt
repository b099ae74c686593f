/*
 * Bundles the numeric times, their display texts and the bar's phase for a multiphase progress
 * bar; defaults give zero times, empty texts and the positive phase, and only minText may be null.
 */
package com.norrino.pros.insights.variation2.details

import com.norrino.pros.views.MultiphaseProgressBarState

data class ResponseTimeVariation2ProgressState(
    val maxTime: Float = 0f,
    val minTime: Float = 0f,
    val proTime: Float = 0f,
    val competitorTime: Float = 0f,
    val proTimeText: String = "",
    val competitorTimeText: String = "",
    val maxText: String = "",
    val minText: String? = "",
    val multiphaseProgressBarState: MultiphaseProgressBarState = MultiphaseProgressBarState.POSITIVE
)
