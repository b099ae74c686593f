/*
 * Retrofit interface of the business management tools gateway. Each suspending call takes a
 * caller-made UUID for the request-id header and the provider's id as the spId path segment. Each
 * returns the raw Response, so the caller reads the status and body. Every path is fixed at v1
 * except createPaymentRequest, whose version is a parameter.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.internal

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.AddRecipientToCustomerRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.AddRecipientToCustomerResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreateCustomerRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreateCustomerResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestBody
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetCustomerContactsRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetCustomerContactsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetCustomersFromSearchTermRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetCustomersFromSearchTermResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetInterchangeFeeStatusResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentProcessorsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentRequestDetailResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentSettingsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetPaymentsSummaryByProResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetSquareLocationResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.InvoiceDetailsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.InvoiceResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.PublishBmtLeadEventRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SavePaymentRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SavePaymentResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SavePayoutRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SavePayoutResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SearchPaymentRequestsResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SetPrimaryPaymentProcessorRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.SetPrimaryPaymentProcessorResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ToggleOptInRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ToggleOptInResponse
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The business management tools gateway's endpoints. */
internal interface BmtService {

    /**
     * Takes only the provider id and sends no query, reading the provider's locations path.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/square/locations")
    suspend fun getSquareLocation(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long
    ): Response<GetSquareLocationResponse>

    /**
     * limit and offset page the list. Retrofit leaves out a null query value, so leadId,
     * filterText, portalCustomerId and statuses are sent only when non-null. A statuses list
     * becomes one repeated statuses parameter per item; for example, two items give statuses
     * twice.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/invoices")
    suspend fun getInvoicesByServiceProviderId(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long,
        @Query("leadId") leadId: Long?,
        @Query("filterText") filterText: String?,
        @Query("portalCustomerId") portalCustomerId: Long?,
        @Query("statuses") statuses: List<String>?
    ): Response<InvoiceResponse>

    /**
     * POSTs the SavePaymentRequest as the body to the provider's payments path.
     */
    @POST("/gateway/business-management-tools/v1/serviceprovider/{spId}/payments")
    suspend fun savePayment(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body body: SavePaymentRequest
    ): Response<SavePaymentResponse>

    /**
     * Reads the provider's payment processors; setSpPrimaryPaymentProcessor writes to the primary
     * sub-path of the same path.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/payment-processors")
    suspend fun getSpPaymentProcessors(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long
    ): Response<GetPaymentProcessorsResponse>

    /**
     * Uses PUT on the processors' primary path, with the chosen processor in the request body.
     */
    @PUT("/gateway/business-management-tools/v1/serviceprovider/{spId}/payment-processors/primary")
    suspend fun setSpPrimaryPaymentProcessor(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body body: SetPrimaryPaymentProcessorRequest
    ): Response<SetPrimaryPaymentProcessorResponse>

    /**
     * Reads the settings whose opt-in part toggleOptIn changes with a PUT on a sub-path.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/payment-settings")
    suspend fun getPaymentSettings(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long
    ): Response<GetPaymentSettingsResponse>

    /**
     * spId is an Int here, unlike the Long that most calls in this interface take.
     */
    @POST("/gateway/business-management-tools/v1/serviceprovider/{spId}/customers")
    suspend fun createCustomer(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Int,
        @Body request: CreateCustomerRequest
    ): Response<CreateCustomerResponse>

    /**
     * Uses POST although it fetches data, because the lookup is sent in the request body rather
     * than as query values.
     */
    @POST("/gateway/business-management-tools/v1/serviceprovider/{spId}/customers/contacts")
    suspend fun getCustomerContacts(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body request: GetCustomerContactsRequest
    ): Response<GetCustomerContactsResponse>

    /**
     * Search also goes as a POST, with the search term inside the request body.
     */
    @POST("/gateway/business-management-tools/v1/serviceprovider/{spId}/customers/search")
    suspend fun getCustomersFromSearchTerm(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body request: GetCustomersFromSearchTermRequest
    ): Response<GetCustomersFromSearchTermResponse>

    /**
     * spId is an Int here, as in createCustomer.
     */
    @POST("/gateway/business-management-tools/v1/serviceprovider/{spId}/customers/recipients")
    suspend fun addRecipientToCustomer(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Int,
        @Body request: AddRecipientToCustomerRequest
    ): Response<AddRecipientToCustomerResponse>

    /**
     * Both the provider id and the invoice id are path segments, so neither can be null.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/invoices/{invoiceId}")
    suspend fun getInvoiceDetails(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Path("invoiceId") invoiceId: Long
    ): Response<InvoiceDetailsResponse>

    /**
     * A GET on the interchange-fee path reads the status; consentInterchangeFee POSTs to the same
     * path.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/interchange-fee")
    suspend fun getInterchangeFeeStatus(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long
    ): Response<GetInterchangeFeeStatusResponse>

    /**
     * Same path as getInterchangeFeeStatus; the consent goes in the body, and the answer is parsed
     * as a ConsentInterchangeFeeResponse.
     */
    @POST("/gateway/business-management-tools/v1/serviceprovider/{spId}/interchange-fee")
    suspend fun consentInterchangeFee(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body request: ConsentInterchangeFeeRequest
    ): Response<ConsentInterchangeFeeResponse>

    /**
     * A PUT on the opt-in sub-path of payment-settings, with the toggle in the request body.
     */
    @PUT("/gateway/business-management-tools/v1/serviceprovider/{spId}/payment-settings/opt-in")
    suspend fun toggleOptIn(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body request: ToggleOptInRequest
    ): Response<ToggleOptInResponse>

    /**
     * Response<Unit> means a successful answer has no body to read; only the status matters.
     */
    @POST("/gateway/business-management-tools/v1/serviceprovider/{spId}/lead-events")
    suspend fun publishBmtLeadEvent(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body request: PublishBmtLeadEventRequest
    ): Response<Unit>

    /**
     * POSTs a SavePayoutRequest body and parses the answer as a SavePayoutResponse.
     */
    @POST("/gateway/business-management-tools/v1/serviceprovider/{spId}/payouts")
    suspend fun savePayout(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Body request: SavePayoutRequest
    ): Response<SavePayoutResponse>

    /**
     * The only call whose gateway version is chosen by the caller. Retrofit matches parameters by
     * annotation, so the header coming before the version path value does not matter.
     */
    @POST("/gateway/business-management-tools/{version}/serviceprovider/{spId}/payment-requests")
    suspend fun createPaymentRequest(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("version") endpointVersion: EndpointVersion,
        @Path("spId") spId: Long,
        @Body body: CreatePaymentRequestBody
    ): Response<CreatePaymentRequestResponse>

    /**
     * Reads the provider's summary under the payments path, with no query values.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/payments/summary")
    suspend fun getPaymentHubSummaries(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long
    ): Response<GetPaymentsSummaryByProResponse>

    /**
     * statuses is the only required query; the other query values are left out when null. For
     * example, pageSize 20, a null pageNum and statuses s send only pageSize=20 and statuses=s.
     * The path matches createPaymentRequest but is fixed at v1 and uses GET.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/payment-requests")
    suspend fun getPayments(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Query("pageSize") pageSize: Long?,
        @Query("pageNum") pageNum: Long?,
        @Query("consumerId") consumerId: Long?,
        @Query("srOid") srOid: Long?,
        @Query("statuses") statuses: String,
        @Query("initiatedBy") initiatedBy: String?,
        @Query("orderBy") orderBy: String?
    ): Response<SearchPaymentRequestsResponse>

    /**
     * Retrofit rejects a null path value with an IllegalArgumentException, so a null haPaymentUUID
     * fails before any request is sent.
     */
    @GET("/gateway/business-management-tools/v1/serviceprovider/{spId}/payment-requests/{haPaymentUUID}")
    suspend fun getPaymentAndInvoiceDetails(
        @Header("X-ANGI-RequestID") correlationId: UUID,
        @Path("spId") spId: Long,
        @Path("haPaymentUUID") haPaymentUUID: String?
    ): Response<GetPaymentRequestDetailResponse>
}
