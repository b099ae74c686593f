/*
 * Immutable history entry pairing a date and timestamp text with an optional title, message and
 * detail-click callback.
 */
package com.norrino.pros.leaddetails.data

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class HistoryItem(
    val date: Date,
    val timestamp: String,
    val title: String = "",
    val message: String = "",
    val onDetailClicked: (() -> Unit)? = null,
)
