/*
 * Groups week and month spend figures with a pause-or-resume offer and support.
 */
package com.norrino.pros.spendcontrol.model

data class SpendControlModel(
    val thisWeek: SpendControlWeek,
    val pauseResume: SpendControlPauseResume,
    val support: SpendControlSupport,
    val thisMonth: SpendControlMonth
)
