package com.norrino.pros.profile.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Decoding uses HealthAndSafetyItemSerializer instead of the default enum name mapping.
 */
@Serializable(with = HealthAndSafetyItemSerializer::class)
@Keep
@Instrumented
enum class HealthAndSafetyItem {
    VideoCalling, Sanitization, MasksAndGloves, Unknown
}
