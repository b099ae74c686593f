/*
 * Declares the Retrofit endpoints for billing data on the service provider management gateway: a
 * billing summary, the statement for one period, the list of available periods, and tax
 * eligibility. All four are suspend calls keyed by a provider id in the path. Each one tags its
 * request with RequestType.OIDC_NO_URL_REWRITE unless the caller passes another type.
 */
package com.norrino.pros.settings.statementsandbilling.v2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodModel
import com.norrino.sharedcomponents.RequestType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * Only the summary call returns a Response, so its caller can read the HTTP status. The others
 * yield the parsed body directly, and every return type is nullable.
 */
@Instrumented
interface BillingStatementApi {

    // gets the billing summary
    @GET("/gateway/service-provider-management/v1/angiLeads/{entityId}/billing/summary")
    suspend fun getBillingSummary(
        @Path("entityId") entityId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): Response<BillingSummaryResponseV2>?

    // gets the billing statement for the specified period
    @GET("/gateway/service-provider-management/v1/angiLeads/{spId}/billing/statement")
    suspend fun getBillingStatement(
        @Path("spId") spId: Long,
        @Query("periodValue") periodValue: String?,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): BillingStatementV2?

    // gets the available statement periods
    @GET("/gateway/service-provider-management/v1/angiLeads/{spId}/billing/periods")
    suspend fun getBillingPeriods(
        @Path("spId") spId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): List<BillingPeriodModel>?

    @GET("/gateway/service-provider-management/resource/subscription/v1/tax/eligibility/{spId}")
    suspend fun getTaxEligibility(
        @Path("spId") spId: Long,
        @Tag requestType: RequestType = RequestType.OIDC_NO_URL_REWRITE
    ): TaxEligibility?
}
