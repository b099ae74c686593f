/*
 * Has the same fields as SpAndCompetitorResponseTime: two mutable TimeDto values and nullable
 * start and end dates.
 */
package com.norrino.pros.insights.network.model

import com.norrino.pros.insights.variation2.details.TimeDto

data class SpAndCompetitorResponseTimeDto(
    var spRespTimeDto: TimeDto,
    var compRespTimeDto: TimeDto,
    var startDate:String?=null,
    var endDate:String?=null
)
