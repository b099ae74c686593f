/*
 * Holds a required TimeDto response time with optional status and start and end date strings.
 */
package com.norrino.pros.insights.network.model

import com.norrino.pros.insights.variation2.details.TimeDto

data class WeightedAverageResponseTimeDto(
    var status: String? = null,
    var responseTime: TimeDto,
    var startDate: String? = null,
    var endDate: String? = null,
)
