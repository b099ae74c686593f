/*
 * Retrofit service for Stripe's token endpoint. Each method is a form-encoded POST to /v1/tokens
 * whose field names use Stripe's bracketed keys. Each returns the raw Retrofit Response, so the
 * caller sees the HTTP status as well as the parsed CreateStripeTokenResponse. The three calls
 * differ in which nested object they fill: bank_account, account[company] or account[individual].
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Stripe's token endpoint: a bank account token, and an account token for a company or an individual. */
interface StripeApiService {
    /**
     * Country and currency default to "US" and "usd", so a caller that passes only the two numbers
     * always asks for a US dollar account.
     */
    @FormUrlEncoded
    @POST("/v1/tokens")
    suspend fun createStripeBankAccountToken(
        @Field("bank_account[routing_number]") routingNumber: String,
        @Field("bank_account[account_number]") accountNumber: String,
        @Field("bank_account[country]") country: String = "US",
        @Field("bank_account[currency]") currency: String = "usd"
    ): Response<CreateStripeTokenResponse>

    /**
     * All twelve parameters are required, non-null strings, so every key is sent even when its
     * value is blank. structure, businessType and tosShownAndAccepted are plain text here, so the
     * caller turns the model's enum types and its "true" flag into strings before calling.
     */
    @FormUrlEncoded
    @POST("/v1/tokens")
    suspend fun createStripeCompanyAccountToken(
        @Field("account[company][tax_id]") taxID: String,
        @Field("account[company][address][line1]") line1: String,
        @Field("account[company][address][line2]") line2: String,
        @Field("account[company][address][city]") city: String,
        @Field("account[company][address][state]") state: String,
        @Field("account[company][address][postal_code]") postalCode: String,
        @Field("account[company][address][country]") country: String,
        @Field("account[company][name]") name: String,
        @Field("account[company][phone]") phone: String,
        @Field("account[company][structure]") structure: String,
        @Field("account[business_type]") businessType: String,
        @Field("account[tos_shown_and_accepted]") tosShownAndAccepted: String
    ): Response<CreateStripeTokenResponse>

    /**
     * Mirrors the company call for a sole proprietor, with twelve required strings: email takes
     * the place of phone, and id_number takes the place of the company tax id.
     */
    @FormUrlEncoded
    @POST("/v1/tokens")
    suspend fun createStripeIndividualAccountToken(
        @Field("account[individual][first_name]") firstName: String,
        @Field("account[individual][last_name]") lastName: String,
        @Field("account[individual][email]") email: String,
        @Field("account[individual][address][line1]") line1: String,
        @Field("account[individual][address][line2]") line2: String,
        @Field("account[individual][address][city]") city: String,
        @Field("account[individual][address][state]") state: String,
        @Field("account[individual][address][postal_code]") postalCode: String,
        @Field("account[individual][address][country]") country: String,
        @Field("account[individual][id_number]") idNumber: String,
        @Field("account[business_type]") businessType: String,
        @Field("account[tos_shown_and_accepted]") tosShownAndAccepted: String
    ): Response<CreateStripeTokenResponse>
}
