/*
 * Adapts the coroutine lead gateway to RxJava. It builds one RealLeadGatewayApi from its own
 * constructor arguments. Each call turns a suspend call into a Single or Completable through
 * apiResultToRxSingle or apiResultToRxCompletable. All calls go through that single instance, so
 * they share its interceptor, authenticator, Gson and HTTP client settings.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.LeadGatewayInterceptor
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.v1.RxLeadGatewayApiV1
import com.pelvatia.mobile.api.gateway.lead.v5.RxLeadGatewayApiV5
import com.pelvatia.mobile.api.gateway.lead.vo.LeadNotesUpdate
import com.pelvatia.mobile.api.gateway.lead.vo.LeadStatusUpdate
import com.pelvatia.mobile.api.gateway.lead.vo.v5.Lead
import com.pelvatia.mobile.api.gateway.lead.vo.v5.LeadsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/** The RxJava form of the lead gateway, each call made through [RealLeadGatewayApi]. */
class RxRealLeadGatewayApi(
    gatewayBaseUrl: String,
    interceptor: LeadGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxLeadGatewayApi {

    /**
     * The error handler is an anonymous GatewayErrorHandler with no overrides, so only the
     * interface's default members apply.
     */
    private val coroutineApi = RealLeadGatewayApi(
        gatewayBaseUrl, interceptor, authenticator, gsonBuilder, clientBuilder, object : GatewayErrorHandler {}
    )

    /**
     * Anonymous RxLeadGatewayApiV1 created once per instance; it holds no state of its own.
     */
    override val v1: RxLeadGatewayApiV1 = object : RxLeadGatewayApiV1 {
        override fun saveLeadFeedbackByServiceProviderId(
            spId: Long,
            leadId: Long,
            rating: Long,
            reason: String?,
            notes: String?
        ): Completable = apiResultToRxCompletable {
            // Runs inside a Completable, so any value of the Unit? result is dropped.
            coroutineApi.v1.saveLeadFeedbackByServiceProviderId(spId, leadId, rating, reason, notes)
        }
    }

    override val v5: RxLeadGatewayApiV5 = object : RxLeadGatewayApiV5 {
        // Forwards spId, then leadId, unchanged to coroutineApi.v5.getLead and emits the Lead as a
        // Single.
        override fun getLead(spId: Long, leadId: Long, filter: LeadFilters): Single<Lead> =
            apiResultToRxSingle { coroutineApi.v5.getLead(spId, leadId, filter) }

        // This signature lists spLeadStatuses last, while the v5 Retrofit service puts it before
        // sort. Arguments are passed by position, so keep this order in step with coroutineApi.v5.
        override fun getLeadsByServiceProviderId(
            spId: Long,
            source: List<String>,
            includeArchivedStr: String,
            sort: String,
            offset: Long,
            limit: Long,
            spLeadStatuses: List<String>?
        ): Single<LeadsResponse> = apiResultToRxSingle {
            coroutineApi.v5.getLeadsByServiceProviderId(spId, source, includeArchivedStr, sort, offset, limit, spLeadStatuses)
        }
    }

    /**
     * Delegates to the unversioned coroutine call rather than a versioned group.
     */
    override fun updateLeadNotes(leadId: Long, leadNotesUpdate: LeadNotesUpdate): Single<LeadNotesUpdate> =
        apiResultToRxSingle { coroutineApi.updateLeadNotes(leadId, leadNotesUpdate) }

    override fun updateLeadStatus(leadId: Long, leadStatusUpdate: LeadStatusUpdate): Single<LeadStatusUpdate> =
        apiResultToRxSingle { coroutineApi.updateLeadStatus(leadId, leadStatusUpdate) }

    /**
     * The Void result becomes a Completable, which carries no value.
     */
    override fun updateLeadRead(spId: Long, activityId: Long, read: Boolean): Completable =
        apiResultToRxCompletable { coroutineApi.updateLeadRead(spId, activityId, read) }
}
