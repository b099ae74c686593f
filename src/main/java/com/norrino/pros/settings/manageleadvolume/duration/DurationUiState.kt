/*
 * Holds a title and labelled pause durations, both empty by default.
 */
package com.norrino.pros.settings.manageleadvolume.duration

import android.util.Pair

data class DurationUiState(
    val title: String = "",
    val pauseLeadDurations: List<Pair<String, Long>> = emptyList()
)
