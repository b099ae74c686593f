/*
 * Groups an optional decision, an optional nested removal result and an optional response message
 * into one parcelable, serializable response.
 */
package com.norrino.pros.data.creditrequestdata

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx deserialization accepts input that omits any of
 * these keys.
 */
@Serializable
@Parcelize
@Instrumented
data class CreditRequestSubmitResponse(
    var decision: CreditRequestSubmitResponseDecision? = null,
    var removalResult: CreditRequestRemovalResult? = null,
    val responseMessage: String? = null) : Parcelable
