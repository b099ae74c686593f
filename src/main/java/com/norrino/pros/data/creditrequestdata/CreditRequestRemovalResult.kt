/*
 * Carries a success flag with an optional heading and message, and can be converted with kotlinx
 * serialization or passed in Android bundles as a Parcelable.
 */
package com.norrino.pros.data.creditrequestdata

import android.os.Parcelable
import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
@Instrumented
data class CreditRequestRemovalResult(
    var successful: Boolean,
    var heading: String?,
    var message: String?) : Parcelable
