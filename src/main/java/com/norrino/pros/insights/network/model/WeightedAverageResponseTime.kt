package com.norrino.pros.insights.network.model

import com.norrino.pros.insights.network.TimeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "value" fills responseTime; when it is absent the value stays -1, which
 * isValidExcluding rejects, so a missing time never passes as valid.
 */
@Serializable
data class WeightedAverageResponseTime(
    var status: String? = null,
    @SerialName("value") var responseTime: Float = -1F,
    var unit: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
) {
    /**
     * True when the response time is non-negative, given in hours or minutes,
     * and the status differs (ignoring case) from [wrongStatus].
     */
    fun isValidExcluding(wrongStatus: String? = null) =
        responseTime >= 0 &&
                (unit == TimeType.HOURS.timeType || unit == TimeType.MINUTES.timeType) &&
                (if (wrongStatus != null) status?.lowercase() != wrongStatus.lowercase() else true)
}
