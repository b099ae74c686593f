/*
 * Declares the Retrofit HTTP endpoints for a service provider's account: profile and attributes,
 * contact methods and SMS confirmation, spend targets, login and password recovery, business
 * hours, billing and payments, terms acceptance and same-day booking snooze. Most methods return
 * an RxJava Single or Completable, which sends the request only when subscribed; the suspend
 * variants send it inside a coroutine instead. Most methods also take an r_version query parameter
 * with a default value, so callers usually pass only ids and bodies. Several take entityId and an
 * entityHash that defaults to "unknown". Retrofit builds the implementation from these
 * annotations, and the interface holds no state.
 */
package com.norrino.pros.spinfomanager

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoAssignPutBody
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoUpdatePutBody
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.findaccount.data.CommAuthenticatePostBody
import com.norrino.pros.findaccount.data.FindAccountDetails
import com.norrino.pros.findaccount.data.FindAccountPostBody
import com.norrino.pros.findaccount.data.FindAccountPostResponse
import com.norrino.pros.findaccount.data.ResetPasswordPostBody
import com.norrino.pros.findaccount.data.SetPasswordPostBody
import com.norrino.pros.home.welcome.data.UpdateSpendTarget
import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.GetSpendTargetResponse
import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.profile.webservice.SpLeadAfmHour
import com.norrino.pros.settings.statementsandbilling.billingsummary.BillingSummaryResponse
import com.norrino.pros.settings.statementsandbilling.paymenthistory.model.PaymentHistoryResponse
import com.norrino.pros.settings.statementsandbilling.paymenthistory.model.PaymentInvoiceCountResponse
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.FullBillingCycle
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle
import com.norrino.pros.spinfomanager.model.ResetPasswordDto
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.spinfomanager.model.UserAttributeResponse
import com.norrino.pros.spinfomanager.webservice.BusinessProfile
import com.norrino.pros.spinfomanager.webservice.ServiceTasksResponse
import com.norrino.pros.spinfomanager.webservice.SpInfoResponse

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Marks the interface for the New Relic Android agent, whose import is the only tie between this
 * API and monitoring.
 */
@Instrumented
interface SpInfoApi {
    /**
     * The include flags are fixed in the path literal, so Retrofit appends entityHash and
     * r_version after them with "&". For example, entityId 42 with the defaults requests
     * /resource/serviceprovider/42?includeOnlineBookingAccountInfo=true&...&includeInstantConnect=true&entityHash=unknown&r_version=1.
     */
    @GET("/resource/serviceprovider/{entityId}" +
            "?includeOnlineBookingAccountInfo=true" +
            "&includeCreditTestInfo=true" +
            "&includeSdbAccountInfo=true" +
            "&includeFixedPriceBookingInfo=true" +
            "&includeOppLeadsAccountInfo=true" +
            "&includeWinJobsAccountInfo=true" +
            "&includeInstantConnect=true")
    /**
     * The Content-Type header is static, so it is sent the same way on every call to this method.
     */
    @Headers("Content-Type: application/json")
    fun getSpInfo(@Path("entityId") entityId: Long,
                  @Query("entityHash") entityHash: String = "unknown",
                  @Query("r_version") r_version: String = "1"): Single<SpInfoResponse>

    /**
     * Unlike the other paths, this one has no leading slash. Retrofit therefore resolves it
     * relative to the base URL's path rather than from the host root.
     */
    @GET("resource/task/siteSearch?includeGigEconomy=false&popsort=true")
    fun getTasks(@Query("query") query: String,
                 @Query("r_version") r_version: String = "1"): Single<ServiceTasksResponse>

    /**
     * The {entityId} path slot is bound to the spId argument, and entityId is sent separately as a
     * query parameter, so both ids must be supplied.
     */
    @GET("/resource/proandroid/user-attribute/{entityId}")
    fun getAllUserAttributes(@Path("entityId") spId: Long,
                             @Query("entityId") entityId: Long,
                             @Query("entityHash") entityHash: String = "unknown",
                             @Query("r_version") r_version: String = "1"
    ): Single<List<UserAttributeResponse>>

    /**
     * Same endpoint as getAllUserAttributes, but as a suspend call wrapped in Response. Callers
     * can read the HTTP status and error body instead of getting an error for non-2xx replies.
     */
    @GET("/resource/proandroid/user-attribute/{entityId}")
    suspend fun getAllUserAttributesFlat(@Path("entityId") spId: Long,
                                  @Query("entityId") entityId: Long,
                                  @Query("entityHash") entityHash: String = "unknown",
                                  @Query("r_version") r_version: String = "1"): Response<List<UserAttributeResponse>>?

    @PUT("/resource/proandroid/user-attribute/")
    fun updateUserAttribute(
        @Body userAttr: UserAttributeResponse
    ): Completable

    /**
     * Returns every contact method of the provider as a list. An empty list is a valid reply, not
     * an error.
     */
    @GET("/resource/proandroid/contact-method/{spId}")
    fun getSpContactInfo(@Path("spId") spId: Long,
                         @Query("r_version") r_version: String = "1"): Single<List<SpContactInfoDTO>>

    /**
     * Narrows the lookup to one contact method id. The id goes in the path before spId, so
     * swapping the two arguments still forms a valid URL but asks for a different resource.
     */
    @GET("/resource/proandroid/contact-method/entity/{contactMethodId}/{spId}")
    fun getSpContactInfoForType(@Path("contactMethodId") contactMethodId: Long,
                                @Path("spId") spId: Long,
                                @Query("r_version") r_version: String = "1"): Single<List<SpContactInfoDTO>>

    /**
     * Form-encoded PUT: entityHash and the two dates travel in the request body, not the URL.
     * r_version is appended after the fixed appName and platform query. The date strings are sent
     * exactly as the caller formats them.
     */
    @PUT("/resource/serviceprovider/{entityId}/busyprofile/?appName=NorriNoPros_Android&platform=Android")
    @FormUrlEncoded
    fun setBusyProfile(@Path("entityId") entityId: Long,
                       @Field("entityHash") entityHash: String = "unknown",
                       @Field("busyActiveDate") busyActiveDate: String,
                       @Field("standardActiveDate") standardActiveDate: String,
                       @Query("r_version") r_version: String = "1"): Completable

    /**
     * Reads the spend remaining in the current period from a public-info path. Only spId and
     * r_version are sent, with no entityHash.
     */
    @GET("/resource/bestmatch/match-distribution/public-info/{spId}")
    fun getSpendLeftInCurrentPeriod(@Path("spId") spId: Long,
                             @Query("r_version") r_version: String = "1"): Single<GetSpendLeftInPeriodResponse>

    /**
     * Defaults r_version to "2", while most endpoints here default to "1". Changing the default
     * changes which response shape the server is asked for.
     */
    @GET("/resource/pro-account/spend-targets/total/{spId}")
    fun fetchSpendTarget(@Path("spId") spId: Long,
                         @Query("entityId") entityId: Long,
                         @Query("entityHash") entityHash: String = "unknown",
                         @Query("r_version") r_version: String = "2"): Single<GetSpendTargetResponse>


    /**
     * Credentials are sent as form fields in the POST body, so they do not appear in the URL.
     */
    @POST("/resource/security/login/sp/")
    @FormUrlEncoded
    fun logIn(@Field("username") username: String,
              @Field("password") password: String,
              @Query("r_version") r_version: String = ""): Single<SpLoginDTO>


    /**
     * First step of account lookup: the body describes the account sought, and the reply is a
     * FindAccountPostResponse.
     */
    @POST("/resource/proandroid/pro-account/find")
    fun postFindAccount(@Body findAccountBody: FindAccountPostBody,
                        @Query("r_version") r_version: String = "1"): Single<FindAccountPostResponse>


    /**
     * Reset and set password share ResetPasswordDto as their reply type, so callers can handle
     * both results the same way.
     */
    @POST("/resource/proandroid/pro-account/password/reset")
    fun postResetPassword(@Body resetPasswordPostBody: ResetPasswordPostBody,
                          @Query("r_version") r_version: String = "1"): Single<ResetPasswordDto>

    /**
     * Posts the new password in a SetPasswordPostBody, separate from the reset request above.
     */
    @POST("/resource/proandroid/pro-account/password/set")
    fun postSetPassword(@Body setPasswordPostBody: SetPasswordPostBody,
                        @Query("r_version") r_version: String = "1"): Single<ResetPasswordDto>

    /**
     * The password token is placed in the URL path. Retrofit percent-encodes it by default, so
     * characters such as "/" do not split the path.
     */
    @GET("/resource/proandroid/pro-account/details/{passwordToken}")
    fun getAccountDetails(@Path("passwordToken") passwordToken: String,
                          @Query("r_version") r_version: String = "1"): Single<FindAccountDetails>

    /**
     * Returns SpLoginDTO, the same type as logIn, so a successful comm authentication yields the
     * same login result.
     */
    @POST("/resource/proandroid/comm/authenticate")
    fun postAuthenticateComm(@Body commAuthenticatePostBody: CommAuthenticatePostBody,
                             @Query("r_version") r_version: String = "1"): Single<SpLoginDTO>

    /**
     * Also defaults r_version to "2" and carries the same static Content-Type header as getSpInfo.
     */
    @GET("/resource/proandroid/pro-account/profile/{spId}")
    @Headers("Content-Type: application/json")
    fun businessProfile(@Path("spId") spId: Long,
                        @Query("entityId") entityId: Long,
                        @Query("entityHash") entityHash: String = "unknown",
                        @Query("r_version") r_version: String = "2"): Single<BusinessProfile>

    /**
     * POST and GET below share this path and take no provider id in the URL. The POST sends an
     * SpLeadAfmHour and decodes the reply as the same type.
     */
    @POST("/resource/proandroid/sp-mobile/sp-profile/")
    fun postSpLeadAfmHours(@Body requestBody: SpLeadAfmHour,
                           @Query("r_version") r_version: String = "1"): Single<SpLeadAfmHour>

    /**
     * Reads business hours as HourResponse, a different type from the SpLeadAfmHour that the POST
     * above sends.
     */
    @GET("/resource/proandroid/sp-mobile/sp-profile/")
    fun getSpBusinessHours(@Query("r_version") r_version: String = "1"): Single<HourResponse>

    /**
     * The trailing slash is part of the path. status defaults to SUCCESS.
     */
    @GET("/resource/proandroid/accounting/invoice/service-professionals/{spId}/")
    fun getInvoiceCount(
        @Path("spId") spId: Long,
        @Query("status") status: String = "SUCCESS"
    ): Single<PaymentInvoiceCountResponse>

    /**
     * Takes only spId: unlike most endpoints here, no r_version or entityHash is sent.
     */
    @GET("/resource/proandroid/accounting/payment/history/{spId}")
    fun getPaymentHistory(
        @Path("spId") spId: Long
    ): Single<PaymentHistoryResponse>

    /**
     * Returns the list of lightweight cycles; a cycle's start date is what getFullBillingCycle
     * expects as its startDate.
     */
    @GET("/resource/proandroid/pro-account/billing-statement/cycles/{spId}")
    fun getBillingCycleDates(@Path("spId") spId: Long): Single<List<LightBillingCycle>>

    /**
     * startDate is inserted into the path as given, so the caller's string format must match what
     * the server accepts.
     */
    @GET("/resource/proandroid/pro-account/billing-statement/statement/{spId}/{startDate}")
    fun getFullBillingCycle(
        @Path("spId") spId: Long,
        @Path("startDate") startDate: String
    ): Single<FullBillingCycle>

    /**
     * Like the other billing calls, sends only spId in the path.
     */
    @GET("/resource/proandroid/pro-account/billing-statement/summary/{spId}")
    fun getBillingSummary(@Path("spId") spId: Long): Single<BillingSummaryResponse>

    /**
     * The String body is required by the signature. How it is serialized depends on the converter
     * configured for the Retrofit instance that builds this interface.
     */
    @POST("/resource/terms/user/{userId}/{termTypeId}")
    fun acceptTsAndCs(
        @Path("userId") userId: Long,
        @Path("termTypeId") termTypeId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String = "unknown",
        @Body emptyString: String,
        @Query("r_version") r_version: String = "1"
    ): Completable

    /**
     * The Completable discards any reply body and only signals success or failure.
     */
    @PUT("/resource/proandroid/pro-account/contactConfirmation/disablesms/{spId}")
    fun disableSms(
        @Path("spId") spId: Long,
        @Body putBody: ConfirmContactInfoUpdatePutBody,
        @Query("r_version") r_version: String = "1"
    ): Completable

    /**
     * Same shape as disableSms, targeting the enablesms path.
     */
    @PUT("/resource/proandroid/pro-account/contactConfirmation/enablesms/{spId}")
    fun enableSms(
        @Path("spId") spId: Long,
        @Body putBody: ConfirmContactInfoUpdatePutBody,
        @Query("r_version") r_version: String = "1"
    ): Completable

    /**
     * Unlike disable and enable, this Rx call decodes the reply as an SpContactInfoDTO. It takes
     * an assign body instead of an update body.
     */
    @PUT("/resource/proandroid/pro-account/contactConfirmation/assignsms/{spId}")
    fun assignSms(
        @Path("spId") spId: Long,
        @Body putBody: ConfirmContactInfoAssignPutBody,
        @Query("r_version") r_version: String = "1"
    ): Single<SpContactInfoDTO>

    /**
     * This and the suspend methods below hit the same paths as their Rx counterparts but return
     * the decoded body as a nullable value inside a coroutine, so one screen can use either style.
     */
    @PUT("/resource/proandroid/pro-account/contactConfirmation/disablesms/{spId}")
    suspend fun disableSmsFlow(
        @Path("spId") spId: Long,
        @Body putBody: ConfirmContactInfoUpdatePutBody,
        @Query("r_version") r_version: String = "1"
    ): SpContactInfoDTO?

    @GET("/resource/proandroid/contact-method/entity/{contactMethodId}/{spId}")
    suspend fun getSpContactInfoForTypeFlow(
        @Path("contactMethodId") contactMethodId: Long,
        @Path("spId") spId: Long,
        @Query("r_version") r_version: String = "1"
    ): List<SpContactInfoDTO>?

    @PUT("/resource/proandroid/pro-account/contactConfirmation/enablesms/{spId}")
    suspend fun enableSmsFlow(
        @Path("spId") spId: Long,
        @Body putBody: ConfirmContactInfoUpdatePutBody,
        @Query("r_version") r_version: String = "1"
    ): SpContactInfoDTO?

    @PUT("/resource/proandroid/pro-account/contactConfirmation/assignsms/{spId}")
    suspend fun assignSmsFlow(
        @Path("spId") spId: Long,
        @Body putBody: ConfirmContactInfoAssignPutBody,
        @Query("r_version") r_version: String = "1"
    ): SpContactInfoDTO?

    @PUT("/resource/pro-account/spend-targets/update/total/{spId}")
    suspend fun updateSpendTarget(
        @Path("spId") spId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String = "unknown",
        @Query("r_version") r_version: String = "2",
        @Body updatePostBody: UpdateSpendTarget
    )

    /**
     * Update Same Day Booking snooze status
     */
    @PUT("/resource/proandroid/sameday-booking/account/snooze")
    fun updateSameDayBookingSnoozeStatus(@Body accountDto: RequestBody): Completable
}
