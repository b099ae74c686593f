/*
 * Saves and edits lead feedback through the lead gateway, using two clients. Saving goes through
 * the Rx gateway and returns its Completable unchanged. Editing goes through the suspend gateway,
 * and its result is converted into a RepoTry that callers branch on for success or failure.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.data

import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.v1.EditLeadFeedbackRequest
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeadDetailsRepository
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Both gateway clients are injected: the Rx one serves only the save call and the coroutine one
 * only the edit call.
 */
class RealLeadDetailsRepository @Inject constructor(
        private val leadGatewayApi: RxLeadGatewayApi,
        private val coroutineLeadGatewayApi: LeadGatewayApi
) : LeadDetailsRepository{
    override fun saveLeadFeedbackByServiceProviderId(spId: Long, leadId: Long, rating: Long, reason: String, notes: String?): Completable {
        return leadGatewayApi
                .v1
                .saveLeadFeedbackByServiceProviderId(spId, leadId, rating, reason, notes)
    }

    /**
     * The gateway response body is discarded because toRepoTry maps any success to Unit, so
     * callers learn only whether the edit worked, or get the error on failure.
     */
    override suspend fun editLeadFeedback(spId: Long, leadFeedbackId: Long, rating: Long, reason: String, notes: String?): RepoTry<Unit> =
            coroutineLeadGatewayApi
                    .v1
                    .editLeadFeedback(
                            serviceProviderId = spId,
                            editLeadFeedbackRequest = EditLeadFeedbackRequest(
                                    leadFeedbackId = leadFeedbackId,
                                    rating = rating,
                                    reason = reason,
                                    notes = notes
                            )
                    ).toRepoTry { Unit }
}
