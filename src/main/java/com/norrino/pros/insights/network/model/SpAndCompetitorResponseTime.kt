/*
 * Pairs the sp and competitor response times, with optional start and end date strings.
 */
package com.norrino.pros.insights.network.model

import com.norrino.pros.insights.variation2.details.TimeDto

data class SpAndCompetitorResponseTime(
    var spRespTimeDto: TimeDto,
    var compRespTimeDto: TimeDto,
    var startDate:String?=null,
    var endDate:String?=null
)
