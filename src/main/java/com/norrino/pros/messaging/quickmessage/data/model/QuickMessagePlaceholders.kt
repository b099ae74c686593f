/*
 * Holds a consumer name, a task name and a company name as a Parcelable value, plus one
 * brace-wrapped key string for each name.
 */
package com.norrino.pros.messaging.quickmessage.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickMessagePlaceholders(
    val consumerName: String,
    val taskName: String,
    val companyName: String
) : Parcelable {

    companion object {
        const val CONSUMER_NAME_KEY = "{consumerName}"
        const val TASK_NAME_KEY = "{taskName}"
        const val COMPANY_NAME_KEY = "{companyName}"
    }
}
