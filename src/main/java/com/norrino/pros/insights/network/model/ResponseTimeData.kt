/*
 * Bundles the sp and competitor response times, both as display strings and as TimeDto values,
 * with a message, a background color and a visibility flag.
 */
package com.norrino.pros.insights.network.model

import com.norrino.pros.insights.network.TimeType
import com.norrino.pros.insights.variation2.details.TimeDto

/**
 * Every field has a default, so ResponseTimeData() is a hidden state with empty strings and
 * zero-minute times.
 */
data class ResponseTimeData(
    val spResponseTimeStr: String = "",
    val competitorResponseTimeStr: String = "",
    val message: String = "",
    val backGroundColor: Int = 0,
    val visible: Boolean = false,
    val spTimeDto: TimeDto = TimeDto(0f, TimeType.MINUTES),
    val compTimeDto: TimeDto = TimeDto(0f, TimeType.MINUTES),
)
