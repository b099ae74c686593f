package com.norrino.pros.profile.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding uses HealthAndSafetyItemSerializer instead of the default enum name mapping; it reads each
 * constant's serial name.
 */
@Serializable(with = HealthAndSafetyItemSerializer::class)
@Keep
@Instrumented
enum class HealthAndSafetyItem {
    @SerialName("VideoCalling") VideoCalling,
    @SerialName("Sanitization") Sanitization,
    @SerialName("MasksAndGloves") MasksAndGloves,
    @SerialName("Unknown") Unknown
}
