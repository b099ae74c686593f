package com.pelvatia.mobile.api.gateway.lead.v1

import io.reactivex.Completable

/** RxJava counterpart of [LeadGatewayApiV1] for the calls the Rx callers make. */
interface RxLeadGatewayApiV1 {

    fun saveLeadFeedbackByServiceProviderId(
        spId: Long,
        leadId: Long,
        rating: Long,
        reason: String?,
        notes: String?
    ): Completable
}
