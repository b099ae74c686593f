/*
 * Declares the lead gateway's v1 calls, which take no request id and each answer an ApiResult.
 */
package com.pelvatia.mobile.api.gateway.lead.v1

import com.pelvatia.mobile.api.gateway.lead.vo.v1.EditLeadFeedbackRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v1.EditLeadFeedbackResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v1.SPLeadMemberNameAutocompleteResponse
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The lead gateway's v1 endpoints. */
interface LeadGatewayApiV1 {

    /**
     * Success may carry no body, as the type argument is Unit?.
     */
    suspend fun saveLeadFeedbackByServiceProviderId(
        spId: Long,
        leadId: Long,
        rating: Long,
        reason: String?,
        notes: String?
    ): ApiResult<Unit?>

    /**
     * archived sets or clears the lead's archive flag.
     */
    suspend fun updateLeadArchiveByServiceProviderId(spId: Long, leadId: Long, archived: Boolean): ApiResult<Unit?>

    /**
     * Only the service provider id is passed beside the request; the answer may be null.
     */
    suspend fun editLeadFeedback(
        serviceProviderId: Long,
        editLeadFeedbackRequest: EditLeadFeedbackRequest
    ): ApiResult<EditLeadFeedbackResponse?>

    /**
     * Unlike the other calls here, its answer type is not nullable.
     */
    suspend fun getLeadAutocompleteByMemberName(spId: Long, query: String, limit: Long): ApiResult<SPLeadMemberNameAutocompleteResponse>
}
