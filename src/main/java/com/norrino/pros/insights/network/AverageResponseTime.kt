package com.norrino.pros.insights.network

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Serializable class representing average response time data from the backend
 * Example json:
 * {
 *     "spId": 12345,
 *     "averageMinutesToResponse": 99,
 * }
 * @param spId Service provider id
 * @param averageMinutesToResponse representing the service providers average response rate in minutes
 */
@Serializable
@Instrumented
data class AverageResponseTime(
    val spId: Long,
    val averageMinutesToResponse: Int,
)
