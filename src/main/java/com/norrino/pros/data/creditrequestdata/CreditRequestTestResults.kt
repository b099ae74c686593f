/*
 * Carries one test's name, id, pass flag and description, encodable with kotlinx.serialization and
 * passable between Android components as a Parcelable.
 */
package com.norrino.pros.data.creditrequestdata

import android.os.Parcelable
import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Instrumented
@Serializable
@Parcelize
data class CreditRequestTestResults(
    var testName: String,
    var testId: Int,
    var passed: Boolean,
    var testDescription: String
) : Parcelable
