/*
 * Requests Stripe tokens for a bank account, a company account or an individual account, and turns
 * each Retrofit response into an ApiResult. Each public method flattens its domain model into
 * separate arguments for StripeApiService. A 2xx reply becomes Success with the parsed body, and
 * any other reply becomes ServerError carrying the HTTP status message and the raw response. The
 * service is built once per client instance, so every call on that instance shares it. Exceptions
 * thrown by the service call, such as I/O failures, reach the caller, because none of these
 * methods catch them.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayError
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class StripeApiClient(
    private val gatewayErrorHandler: GatewayErrorHandler,
    private val gson: Gson
) {

    private val stripeApiService: StripeApiService = Retrofit.Builder()
            .baseUrl("https://api.stripe.com")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StripeApiService::class.java)

    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> =
            errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)

    /**
     * Sends only the routing and account numbers. On a non-2xx reply the GatewayError message is
     * the HTTP status message, not a parsed error body.
     */
    suspend fun createStripeBankAccountToken(
        routingNumber: String,
        accountNumber: String
    ): ApiResult<CreateStripeTokenResponse> {

        val serverResponse = stripeApiService.createStripeBankAccountToken(
            routingNumber,
            accountNumber
        )

        // Logs only the HTTP status message at debug level. The routing and account numbers are
        // not logged here.
        Timber.d(serverResponse.message())

        if (serverResponse.isSuccessful) {
            // Requires a body on every 2xx reply, because !! throws NullPointerException when the
            // body is null.
            return ApiResult.Success(serverResponse.body()!!)
        } else {
            // The raw Response is kept on the error path, so callers can still read the status
            // code or the error body.
            return ApiResult.ServerError(
                GatewayError(message = serverResponse.message())
                , serverResponse)
        }

    }

    /**
     * Copies the nested company and address fields into flat arguments. Structure and business
     * type are sent through the enums' toString, so PRIVATE_CORPORATION is sent as
     * private_corporation and COMPANY as company.
     */
    suspend fun createStripeCompanyAccountToken(model: StripeCompanyAccount): ApiResult<CreateStripeTokenResponse> {

        val serverResponse = stripeApiService.createStripeCompanyAccountToken(
            taxID = model.company.tax_id,
            line1 = model.company.address.line1,
            line2 = model.company.address.line2,
            city = model.company.address.city,
            state = model.company.address.state,
            postalCode = model.company.address.postal_code,
            country = model.company.address.country,
            name = model.company.name,
            phone = model.company.phone,
            structure = model.company.structure.toString(),
            businessType = model.business_type.toString(),
            tosShownAndAccepted = model.tos_shown_and_accepted
        )

        if (serverResponse.isSuccessful) {
            return ApiResult.Success(serverResponse.body()!!)
        } else {
            return ApiResult.ServerError(
                GatewayError(message = serverResponse.message())
                , serverResponse
            )
        }

    }

    /**
     * Follows the same flow as the company call, but sends person fields and id_number instead.
     * The business type sent is whatever the model holds, so INDIVIDUAL is sent as individual.
     */
    suspend fun createStripeIndividualAccountToken(model: StripeIndividualAccount): ApiResult<CreateStripeTokenResponse> {


        val serverResponse = stripeApiService.createStripeIndividualAccountToken(
            firstName = model.individual.first_name,
            lastName = model.individual.last_name,
            email = model.individual.email,
            line1 = model.individual.address.line1,
            line2 = model.individual.address.line2,
            city = model.individual.address.city,
            state = model.individual.address.state,
            postalCode = model.individual.address.postal_code,
            country = model.individual.address.country,
            idNumber = model.individual.id_number,
            businessType = model.business_type.toString(),
            tosShownAndAccepted = model.tos_shown_and_accepted
        )

        if (serverResponse.isSuccessful) {
            return ApiResult.Success(serverResponse.body()!!)
        } else {
            return ApiResult.ServerError(
                GatewayError(message = serverResponse.message())
                , serverResponse
            )
        }


    }

}
