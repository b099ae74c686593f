package com.pelvatia.sp.ui.estimatedcallsinfo

/** The count that fills the estimated-calls body text. */
data class EstimatedCallsInfoScreenState(val trackedPhoneCount: Int = 0)
