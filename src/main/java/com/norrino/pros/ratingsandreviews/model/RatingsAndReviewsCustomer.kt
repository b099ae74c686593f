/*
 * Holds one customer row for ratings and reviews, with its lead, review-request state,
 * preformatted status and date text, a status drawable and a click callback that receives the row.
 * Every property has a default, so it can be built empty.
 */
package com.norrino.pros.ratingsandreviews.model

import android.graphics.drawable.Drawable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.leads.LeadStatus
import org.joda.time.DateTime

/**
 * Generated equals and hashCode include the drawable and the click lambda, so two rows with
 * identical data but different callback objects may compare unequal.
 */
@Instrumented
data class RatingsAndReviewsCustomer(
    val customerName: String = "",
    val leadId: Long = 0L,
    val leadTitle: String = "",
    val leadStatus: LeadStatus? = null,
    val leadDate: DateTime? = null,
    val consumerId: Long = 0L,
    val serviceRequestId: Long = 0L,
    val requestSent: Boolean = false,
    val requestSentDate: DateTime? = null,
    val isMaxRequestReviewAttemptsSent: Boolean = false,
    val leadStatusText: String = "",
    val requestSentDatetimeText: String = "",
    val leadsStatusDrawable: Drawable? = null,
    val click: (RatingsAndReviewsCustomer) -> Unit = {}
)
