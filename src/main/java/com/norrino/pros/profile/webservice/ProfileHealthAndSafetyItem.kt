/*
 * A health-and-safety measure and whether it is selected. The name is decoded through
 * HealthAndSafetyItemSerializer.
 */
package com.norrino.pros.profile.webservice

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Instrumented
data class ProfileHealthAndSafetyItem(val name: HealthAndSafetyItem, val selected: Boolean)
