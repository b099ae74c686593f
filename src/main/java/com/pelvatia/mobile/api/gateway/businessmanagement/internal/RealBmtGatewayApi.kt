/*
 * Implements the business-management gateway client over Retrofit and OkHttp. Construction adds
 * the supplied interceptor and authenticator to the OkHttp builder, registers threeten date and
 * time adapters on Gson, and builds one Retrofit instance. Both the V1 service proxy and the inner
 * V2 implementation are created from that instance, so they share the same client, headers,
 * authentication and JSON rules. Each public method assembles a request body from its flat
 * parameters where needed, attaches a new random correlation id, and calls the matching BmtService
 * method inside safeApiCall, so every response comes back as an ApiResult shaped by
 * gatewayErrorHandler.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.internal

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayInterceptor
import com.pelvatia.mobile.api.gateway.businessmanagement.v2.BmtGatewayApiV2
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
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.PaymentRequestCustomer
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
import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.InstantTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.UUID
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor changes the clientBuilder and gsonBuilder it is given rather than copies of
 * them, so a caller that reuses either builder afterwards will see the interceptor, authenticator
 * and type adapters added here. The authenticator is nullable in the signature but required at
 * runtime; a null value fails construction.
 */
internal class RealBmtGatewayApi(
    gatewayBaseUrl: String,
    interceptor: BmtGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler,
) : BmtGatewayApi {

    /**
     * Always V1; createPaymentRequest below passes EndpointVersion.V1 directly, and the V2 path
     * passes EndpointVersion.V2, so neither call reads this property.
     */
    val ENDPOINT_VERSION = EndpointVersion.V1
    /**
     * Retrofit proxy created once in init; every V1 method in this class sends its request through
     * it.
     */
    private val mService: BmtService
    /**
     * Set in init from the same Retrofit instance as mService, so V2 calls use the identical
     * OkHttp client and Gson configuration.
     */
    override val v2: BmtGatewayApiV2

    init {
        // Runs before anything touches clientBuilder, so a null authenticator throws
        // IllegalArgumentException without leaving the caller's builder half-configured; it also
        // smart-casts authenticator to non-null for the authenticator(...) call below.
        requireNotNull(authenticator)
        // Both the interceptor and the authenticator must be set on the builder before build() is
        // called, because the OkHttpClient produced there does not pick up later changes to the
        // builder.
        clientBuilder.addInterceptor(interceptor)
        clientBuilder.authenticator(authenticator)
        // Adapters must be registered before create(); a Gson instance built earlier would
        // serialize ZonedDateTime, LocalDate, LocalTime and Instant without them.
        configureGson(gsonBuilder)
        val gson = gsonBuilder.create()
        val retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
        // Retrofit validates and implements the BmtService interface here, so a malformed service
        // annotation surfaces when this class is constructed rather than at the first call.
        mService = retrofit.create(BmtService::class.java)
        // Passing the already-built Retrofit means the V2 object creates its own proxy without
        // rebuilding the client or Gson.
        v2 = RealBmtGatewayApiV2(retrofit)
    }

    /**
     * Every method follows the same pattern: the UUID is generated inside the lambda, so it is
     * created only when safeApiCall runs the call.
     */
    override suspend fun getSquareLocations(spId: Long): ApiResult<GetSquareLocationResponse> {
        return safeApiCall {
            mService.getSquareLocation(
                correlationId = UUID.randomUUID(),
                spId = spId,
            )
        }
    }

    /**
     * All optional filters are forwarded unchanged, including null ones; statuses is passed as a
     * list here, unlike getPayments, which joins its statuses into one string.
     */
    override suspend fun getInvoicesByServiceProviderId(
        spId: Long,
        limit: Long,
        offset: Long,
        leadId: Long?,
        filterText: String?,
        portalCustomerId: Long?,
        statuses: List<String>?,
    ): ApiResult<InvoiceResponse> {
        return safeApiCall {
            mService.getInvoicesByServiceProviderId(
                correlationId = UUID.randomUUID(),
                spId = spId,
                limit = limit,
                offset = offset,
                leadId = leadId,
                filterText = filterText,
                portalCustomerId = portalCustomerId,
                statuses = statuses,
            )
        }
    }

    /**
     * spId is sent as its own service argument and is not part of SavePaymentRequest; every other
     * field goes into the body exactly as passed.
     */
    override suspend fun savePayment(
        spId: Long,
        paymentType: String,
        locationId: String,
        invoiceId: Long?,
        quoteId: Long?,
        leadId: Long?,
        customerId: Long?,
        transactionId: String,
        paymentCreatedDate: String,
        paymentAmount: Long,
    ): ApiResult<SavePaymentResponse> {
        return safeApiCall {
            // The body is built inside the lambda, so construction happens only when safeApiCall
            // invokes it.
            val savePaymentRequest = SavePaymentRequest(
                paymentType = paymentType,
                locationId = locationId,
                invoiceId = invoiceId,
                quoteId = quoteId,
                leadId = leadId,
                customerId = customerId,
                transactionId = transactionId,
                paymentCreatedDate = paymentCreatedDate,
                paymentAmount = paymentAmount,
            )
            mService.savePayment(
                correlationId = UUID.randomUUID(),
                spId = spId,
                body = savePaymentRequest,
            )
        }
    }

    /**
     * No body or filters; the result depends only on spId and the correlation id.
     */
    override suspend fun getSpPaymentProcessors(spId: Long): ApiResult<GetPaymentProcessorsResponse> {
        return safeApiCall {
            mService.getSpPaymentProcessors(
                correlationId = UUID.randomUUID(),
                spId = spId,
            )
        }
    }

    /**
     * A null name is put into the request body as is.
     */
    override suspend fun setSpPrimaryPaymentProcessor(spId: Long, name: String?): ApiResult<SetPrimaryPaymentProcessorResponse> {
        return safeApiCall {
            val request = SetPrimaryPaymentProcessorRequest(name = name)
            mService.setSpPrimaryPaymentProcessor(
                correlationId = UUID.randomUUID(),
                spId = spId,
                body = request,
            )
        }
    }

    /**
     * Read-only lookup by spId with a fresh correlation id.
     */
    override suspend fun getPaymentSettings(spId: Long): ApiResult<GetPaymentSettingsResponse> {
        return safeApiCall {
            mService.getPaymentSettings(
                correlationId = UUID.randomUUID(),
                spId = spId
            )
        }
    }

    /**
     * spId is an Int here, while most other methods take a Long, and it is sent twice: inside
     * CreateCustomerRequest and as a separate service argument.
     */
    override suspend fun createCustomer(
        spId: Int,
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        addressLineOne: String?,
        state: String?,
        postalCode: String?,
        city: String?,
        country: String?,
    ): ApiResult<CreateCustomerResponse> {
        return safeApiCall {
            val request = CreateCustomerRequest(
                spId = spId,
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = phoneNumber,
                addressLineOne = addressLineOne,
                state = state,
                postalCode = postalCode,
                city = city,
                country = country
            )
            // Positional arguments in the order correlation id, spId, body; a change to the
            // service signature's parameter order must be mirrored here.
            mService.createCustomer(UUID.randomUUID(), spId, request)
        }
    }

    /**
     * spId goes outside the body, while the lookup keys and the offset and limit paging values are
     * all carried in GetCustomerContactsRequest.
     */
    override suspend fun getCustomerContacts(
        spId: Long,
        customerId: Long?,
        customerEmail: String?,
        leadId: Long?,
        offset: Int,
        limit: Int,
    ): ApiResult<GetCustomerContactsResponse> {
        return safeApiCall {
            val request = GetCustomerContactsRequest(
                customerId = customerId,
                customerEmail = customerEmail,
                leadId = leadId,
                offset = offset,
                limit = limit
            )
            mService.getCustomerContacts(UUID.randomUUID(), spId, request)
        }
    }

    /**
     * The two offsets, offsetMHD and offsetAL, are sent as separate body fields with one shared
     * limit, so the caller must track and advance each offset on its own between pages.
     */
    override suspend fun getCustomersFromSearchTerm(
        spId: Long,
        limit: Int,
        offsetMHD: Int,
        offsetAL: Int,
        query: String?,
    ): ApiResult<GetCustomersFromSearchTermResponse> {
        return safeApiCall {
            val request = GetCustomersFromSearchTermRequest(
                limit = limit,
                offsetMHD = offsetMHD,
                offsetAL = offsetAL,
                query = query
            )
            mService.getCustomersFromSearchTerm(UUID.randomUUID(), spId, request)
        }
    }

    /**
     * Like createCustomer, spId is an Int placed both in the body and in the call; customerId is a
     * nullable Int and is forwarded even when null.
     */
    override suspend fun addRecipientToCustomer(
        spId: Int,
        customerId: Int?,
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        addressLineOne: String?,
        state: String?,
        postalCode: String?,
        city: String?,
        country: String?,
    ): ApiResult<AddRecipientToCustomerResponse> {
        return safeApiCall {
            val request = AddRecipientToCustomerRequest(
                spId = spId,
                customerId = customerId,
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = phoneNumber,
                addressLineOne = addressLineOne,
                state = state,
                postalCode = postalCode,
                city = city,
                country = country
            )
            mService.addRecipientToCustomer(UUID.randomUUID(), spId, request)
        }
    }

    /**
     * Both identifiers are passed positionally after the correlation id, spId first, then
     * invoiceId.
     */
    override suspend fun getInvoiceDetails(spId: Long, invoiceId: Long): ApiResult<InvoiceDetailsResponse> {
        return safeApiCall {
            mService.getInvoiceDetails(UUID.randomUUID(), spId, invoiceId)
        }
    }

    /**
     * The parameter is spelled spid here and in consentInterchangeFee, but it fills the same
     * position as spId in the other calls.
     */
    override suspend fun getInterchangeFeeStatus(spid: Long): ApiResult<GetInterchangeFeeStatusResponse> {
        return safeApiCall {
            mService.getInterchangeFeeStatus(UUID.randomUUID(), spid)
        }
    }

    override suspend fun consentInterchangeFee(spid: Long): ApiResult<ConsentInterchangeFeeResponse> {
        return safeApiCall {
            // Consent is fixed to true, so this method can only grant consent; it has no parameter
            // for withdrawing it.
            val request = ConsentInterchangeFeeRequest(consent = true)
            mService.consentInterchangeFee(UUID.randomUUID(), spid, request)
        }
    }

    /**
     * Sends the given optIn value whether true or false, so one method handles both turning the
     * setting on and off.
     */
    override suspend fun toggleOptIn(spId: Long, optIn: Boolean): ApiResult<ToggleOptInResponse> {
        return safeApiCall {
            val request = ToggleOptInRequest(optIn = optIn)
            mService.toggleOptIn(UUID.randomUUID(), spId, request)
        }
    }

    /**
     * Returns ApiResult<Unit>, so callers learn only success or failure; cid and epid may be null
     * and are placed in the body unchanged.
     */
    override suspend fun publishBmtLeadEvent(spId: Long, cid: String?, epid: String?): ApiResult<Unit> {
        return safeApiCall {
            val request = PublishBmtLeadEventRequest(cid = cid, epid = epid)
            mService.publishBmtLeadEvent(UUID.randomUUID(), spId, request)
        }
    }

    /**
     * spId appears both inside SavePayoutRequest and as the separate service argument; the three
     * token and digit strings are forwarded even when null.
     */
    override suspend fun savePayout(spId: Long, stripeAccountToken: String?, stripeBankAccountToken: String?, bankAccountLast4Digits: String?): ApiResult<SavePayoutResponse> {
        return safeApiCall {
            val request = SavePayoutRequest(
                spId = spId,
                stripeAccountToken = stripeAccountToken,
                stripeBankAccountToken = stripeBankAccountToken,
                bankAccountLast4Digits = bankAccountLast4Digits,
            )
            mService.savePayout(UUID.randomUUID(), spId, request)
        }
    }

    override suspend fun createPaymentRequest(
        spId: Long,
        requestAmount: Int,
        categoryName: String?,
        paymentType: String?,
        paymentNote: String?,
        invoiceId: Long?,
        alUserId: Long?,
        mhdContactId: Long?,
        firstName: String?,
        lastName: String?,
        mobilePhoneNumber: String?,
        email: String?,
        leadId: Long?
    ): ApiResult<CreatePaymentRequestResponse> {
        return safeApiCall {
            // The V1 and V2 flows call the same BmtService method and build identical bodies; the
            // endpoint version passed is their only difference.
            val endpointVersion = EndpointVersion.V1
            // The flat customer parameters are grouped into a nested PaymentRequestCustomer, while
            // amount, category, type, note, invoice and lead stay at the top level of the body.
            val createPaymentRequest = CreatePaymentRequestBody(
                requestAmount = requestAmount,
                categoryName = categoryName,
                paymentType = paymentType,
                paymentNote = paymentNote,
                invoiceId = invoiceId,
                customer = PaymentRequestCustomer(
                    alUserId = alUserId,
                    mhdContactId = mhdContactId,
                    firstName = firstName,
                    lastName = lastName,
                    mobilePhoneNumber = mobilePhoneNumber,
                    email = email
                ),
                leadId = leadId
            )
            mService.createPaymentRequest(
                correlationId = UUID.randomUUID(),
                endpointVersion = endpointVersion,
                spId = spId,
                body = createPaymentRequest
            )
        }
    }

    /**
     * Summary lookup keyed only by spId, with a fresh correlation id.
     */
    override suspend fun getPaymentHubSummaries(spId: Long): ApiResult<GetPaymentsSummaryByProResponse> {
        return safeApiCall {
            mService.getPaymentHubSummaries(
                correlationId = UUID.randomUUID(),
                spId = spId
            )
        }
    }

    /**
     * Unlike getInvoicesByServiceProviderId, status is non-null and is joined with the default ",
     * " separator before sending, so listOf("A", "B") is sent as the single string "A, B"; the
     * paging and filter arguments are forwarded as given, including nulls.
     */
    override suspend fun getPayments(
        spId: Long,
        pageSize: Long?,
        pageNum: Long?,
        consumerId: Long?,
        srOid: Long?,
        status: List<String>,
        initiatedBy: String?,
        orderBy: String?,
    ): ApiResult<SearchPaymentRequestsResponse> {
        return safeApiCall {
            mService.getPayments(
                correlationId = UUID.randomUUID(),
                spId = spId,
                pageSize = pageSize,
                pageNum = pageNum,
                consumerId = consumerId,
                srOid = srOid,
                statuses = status.joinToString(),
                initiatedBy = initiatedBy,
                orderBy = orderBy
            )
        }
    }

    /**
     * haPaymentUUID is a nullable String and is forwarded without being parsed or checked as a
     * UUID.
     */
    override suspend fun getPaymentAndInvoiceDetails(spId: Long, haPaymentUUID: String?): ApiResult<GetPaymentRequestDetailResponse> {
        return safeApiCall {
            mService.getPaymentAndInvoiceDetails(
                correlationId = UUID.randomUUID(),
                spId = spId,
                haPaymentUUID = haPaymentUUID,
            )
        }
    }

    /**
     * Every endpoint goes through here, so errors from all calls are mapped by
     * gatewayErrorHandler.handleGatewayError into the ApiResult. The UUID inside each lambda is created
     * when the call runs, so every request carries a fresh correlation id and two calls never
     * share one.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        return errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)
    }

    /**
     * As an inner class it holds a reference to the enclosing instance, which lets its methods use
     * the outer safeApiCall and therefore the same gatewayErrorHandler as the V1 calls.
     */
    inner class RealBmtGatewayApiV2(retrofit: Retrofit) : BmtGatewayApiV2 {

        /**
         * A second BmtService proxy built from the shared Retrofit instance; it is separate from
         * mService but has the same configuration.
         */
        val service = retrofit.create(BmtService::class.java)

        /**
         * Mirrors the V1 createPaymentRequest, field for field, except that it sends
         * EndpointVersion.V2; here the body is built inline inside the service call, still within
         * the lambda.
         */
        override suspend fun createPaymentRequest(
            spId: Long,
            requestAmount: Int,
            categoryName: String?,
            paymentType: String?,
            paymentNote: String?,
            invoiceId: Long?,
            alUserId: Long?,
            mhdContactId: Long?,
            firstName: String?,
            lastName: String?,
            mobilePhoneNumber: String?,
            email: String?,
            leadId: Long?,
        ): ApiResult<CreatePaymentRequestResponse> {
            return safeApiCall {
                service.createPaymentRequest(
                    correlationId = UUID.randomUUID(),
                    endpointVersion = EndpointVersion.V2,
                    spId = spId,
                    body = CreatePaymentRequestBody(
                        requestAmount = requestAmount,
                        categoryName = categoryName,
                        paymentType = paymentType,
                        paymentNote = paymentNote,
                        invoiceId = invoiceId,
                        customer = PaymentRequestCustomer(
                            alUserId = alUserId,
                            mhdContactId = mhdContactId,
                            firstName = firstName,
                            lastName = lastName,
                            mobilePhoneNumber = mobilePhoneNumber,
                            email = email,
                        ),
                        leadId = leadId,
                    ),
                )
            }
        }
    }

    companion object {
        const val GATEWAY_PATH = "/gateway/business-management-tools"

        /**
         * Retrofit asks converter factories in the order they are added, so the integer and string
         * converters get the first chance at their types and Gson, which accepts almost any type,
         * is added after them as the fallback. The RxJava 2 call adapter lets service methods
         * declare RxJava return types.
         */
        private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit {
            val builder = Retrofit.Builder()
            builder.addConverterFactory(ToIntegerConverterFactory())
            builder.addConverterFactory(ToStringConverterFactory())
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.client(client)
            // Retrofit rejects a base URL whose path does not end in "/", so gatewayBaseUrl must
            // be supplied in that form or build() throws.
            return builder
                .baseUrl(baseUrl)
                .build()
        }

        /**
         * registerTypeAdapter binds each converter to that exact class, so subtypes or other
         * threeten types fall back to Gson's default handling; the builder passed in is modified
         * directly.
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder.apply {
                registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
                registerTypeAdapter(Instant::class.java, InstantTypeConverter())
            }
        }
    }
}
