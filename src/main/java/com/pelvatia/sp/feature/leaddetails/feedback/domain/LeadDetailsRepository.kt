package com.pelvatia.sp.feature.leaddetails.feedback.domain

import com.pelvatia.sp.util.RepoTry
import io.reactivex.Completable

interface LeadDetailsRepository {

    /** Creates the lead's feedback; callers choose the threads and subscribe. */
    fun saveLeadFeedbackByServiceProviderId(spId: Long, leadId: Long, rating: Long, reason: String, notes: String?): Completable

    /** Changes feedback saved before; the result only tells success from failure. */
    suspend fun editLeadFeedback(spId: Long, leadFeedbackId: Long, rating: Long, reason: String, notes: String?): RepoTry<Unit>
}
