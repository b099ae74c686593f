/*
 * Parcelable holder of the consumer, task and company display names used with quick messages, plus
 * one brace-wrapped token constant for each name.
 */
package com.norrino.sharedcomponents.quickmessages

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Instrumented
@Parcelize
data class QuickMessagePlaceholdersV2(
    val consumerDisplayName: String,
    val taskDisplayName: String,
    val companyDisplayName: String
) : Parcelable {
    /**
     * There is one token constant for each name field, in the same order as the constructor.
     */
    companion object {
        const val CONSUMER_NAME_PLACEHOLDER = "{consumerName}"
        const val TASK_NAME_PLACEHOLDER = "{taskName}"
        const val COMPANY_NAME_PLACEHOLDER = "{companyName}"
    }
}
