/*
 * Serializable representative details tied to a support level; every field except supportLevel has
 * a default, so input may omit them.
 */
package com.norrino.pros.representative.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Keep
@Serializable
data class RepresentativeInfo(
    val supportLevel: SupportLevel,
    val csrId: Long = 0,
    val repName: String = "",
    val message: String = "",
    val phoneNumber: String = "",
    val emailAddress: String? = null
)
