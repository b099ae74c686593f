package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The online booking state for a service provider.
 */
@Keep
@Serializable
@Instrumented
data class ObInfo(
    /** Whether the service provider is active. */
    @SerialName(value = "active") val isActive: Boolean = false,

    /** Whether we have a calendar integration. */
    @SerialName(value = "calendarIntegrated") val isCalendarIntegrated: Boolean = false,

    /** Online booking settings, if any. */
    val settings: ObSettings? = null
) {

    /** Online booking settings. */
    @Keep
    @Serializable
    @Instrumented
    data class ObSettings(
        val workingHours: List<ObWorkingHours> = emptyList()
    ) {

        /** Working hours for a single day of the week. */
        @Keep
        @Serializable
        @Instrumented
        data class ObWorkingHours(
            /** The day of the week. */
            val dayOfWeek: Int,

            /** Minutes past midnight when working hours start. */
            @SerialName(value = "startTime") val startMinutesAfterMidnight: Int,

            /** Minutes past midnight when working hours end. */
            @SerialName(value = "endTime") val endMinutesAfterMidnight: Int
        )
    }
}
