/*
 * Immutable serializable FAQ entry with its answer as a list of strings; no field has a default,
 * so decoding fails if any is missing.
 */
package com.norrino.pros.data.creditrequestdata

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class CtrFaqItem(val id: Int,
                      val questionText: String,
                      val answerText: List<String>)
