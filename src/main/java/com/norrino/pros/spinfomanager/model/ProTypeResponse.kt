package com.norrino.pros.spinfomanager.model

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Data Transfer Object class used to map a ProType.
 */
@Instrumented
@Serializable
data class ProTypeResponse(
    val spId: Long,
    val productId: String?,

    val productName: String?

)
