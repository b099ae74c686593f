/*
 * Holds one consent record with nullable id, communication type and PII record id plus an opt-in
 * flag defaulting to false; it is both java.io.Serializable and kotlinx-serializable.
 */
package com.norrino.pros.data

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable
import kotlinx.serialization.Serializable as KotlinxSerializable

@Instrumented


@Keep
@KotlinxSerializable
data class ConsentData(
  var consentId: String? = null,
  var consentRecordCommType: String? = null,
  var piiRecordId: String? = null,
  var optIn: Boolean = false
) : Serializable
