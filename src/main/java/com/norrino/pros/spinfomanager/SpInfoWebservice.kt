/*
 * Declares the Retrofit contract for the service provider's remote account data: profile, contact
 * methods and SMS confirmation, billing and payments, user attributes, busy mode, task search,
 * login and password recovery, spend targets, terms acceptance and lead hours. Each method maps to
 * one HTTP call. Retrofit builds the implementation through the Factory companion. Calls return an
 * RxJava Single for a decoded body, or a Completable when only success or failure is reported.
 * Many endpoints identify the provider twice, by an id in the path and by entityId plus entityHash
 * as query or form parameters, so callers supply both.
 */
package com.norrino.pros.spinfomanager

import android.content.Context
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
import com.norrino.pros.samedayservice.models.SDSAccountDto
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
import com.norrino.pros.webservice.ProWebserviceFactory
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Webservice for accessing data related to the current Service Provider, including its Services
 * and Contact information.
 *
 */
interface SpInfoWebservice {

    /**
     * The include flags are fixed in the path, and Retrofit appends the entityHash query after
     * them. For example, entityId 42 with hash h gives
     * /resource/serviceprovider/42?includeOnlineBookingAccountInfo=true&...&includeInstantConnect=true&entityHash=h.
     */
    @GET("/resource/serviceprovider/{entityId}" +
        "?includeOnlineBookingAccountInfo=true" +
        "&includeCreditTestInfo=true" +
        "&includeSdbAccountInfo=true" +
        "&includeFixedPriceBookingInfo=true" +
        "&includeOppLeadsAccountInfo=true" +
        "&includeWinJobsAccountInfo=true" +
        "&includeInstantConnect=true")
    fun getSpInfo(
        @Path("entityId") entityId: Long,
        @Query(value = "entityHash") entityHash: String
    ): Single<SpInfoResponse>

    @GET("/resource/proandroid/contact-method/{spId}")
    fun getSpContactInfo(@Path("spId") spId: Long): Single<List<SpContactInfoDTO>>

    /**
     * Filters to one contactMethodId but keeps the list shape that getSpContactInfo returns.
     */
    @GET("/resource/proandroid/contact-method/entity/{contactMethodId}/{spId}")
    fun getSpContactInfoForType(
        @Path("contactMethodId") contactMethodId: Long,
        @Path("spId") spId: Long): Single<List<SpContactInfoDTO>>

    /**
     * Assigning returns the resulting contact record. disableSms and enableSms below return
     * Completable and read no response body.
     */
    @PUT("/resource/proandroid/pro-account/contactConfirmation/assignsms/{spId}")
    fun assignSms(
        @Path("spId") spId: Long,
        @Body body: ConfirmContactInfoAssignPutBody
    ): Single<SpContactInfoDTO>

    @PUT("/resource/proandroid/pro-account/contactConfirmation/disablesms/{spId}")
    fun disableSms(
        @Path("spId") spId: Long,
        @Body body: ConfirmContactInfoUpdatePutBody
    ) : Completable

    @PUT("/resource/proandroid/pro-account/contactConfirmation/enablesms/{spId}")
    fun enableSms(
        @Path("spId") spId: Long,
        @Body body: ConfirmContactInfoUpdatePutBody
    ) : Completable

    @GET("/resource/proandroid/accounting/payment/history/{spId}")
    fun getPaymentHistory(
        @Path("spId") spId: Long
    ): Single<PaymentHistoryResponse>

    /**
     * The default status applies only to Kotlin callers. getInvoiceCount(7) requests
     * .../service-professionals/7/?status=SUCCESS and keeps the trailing slash from the path.
     */
    @GET("/resource/proandroid/accounting/invoice/service-professionals/{spId}/")
    fun getInvoiceCount(
        @Path("spId") spId: Long,
        @Query("status") status: String = "SUCCESS"
    ): Single<PaymentInvoiceCountResponse>

    @GET("/resource/proandroid/pro-account/billing-statement/cycles/{spId}")
    fun getBillingCycleDates(@Path("spId") spId: Long): Single<List<LightBillingCycle>>

    /**
     * startDate is sent as a string path segment, URL-encoded by Retrofit. No date formatting
     * happens here.
     */
    @GET("/resource/proandroid/pro-account/billing-statement/statement/{spId}/{startDate}")
    fun getFullBillingCycle(
        @Path("spId") spId: Long,
        @Path("startDate") startDate: String
    ): Single<FullBillingCycle>

    @GET("/resource/proandroid/pro-account/billing-statement/summary/{spId}")
    fun getBillingSummary(@Path("spId") spId: Long): Single<BillingSummaryResponse>

    /**
     * The spId argument fills the {entityId} path segment, while entityId and entityHash go in the
     * query, so the two ids are passed independently.
     */
    @GET("/resource/proandroid/user-attribute/{entityId}")
    fun getAllUserAttributes(
        @Path("entityId") spId: Long,
        @Query(value = "entityId") entityId: Long,
        @Query(value = "entityHash") entityHash: String
    ): Single<List<UserAttributeResponse>>

    /**
     * The body type is the same one getAllUserAttributes returns, so a fetched attribute can be
     * changed and sent back.
     */
    @PUT("/resource/proandroid/user-attribute/")
    fun saveUserAttribute(
        @Body userAttribute: UserAttributeResponse
    ): Completable

    /**
     * Sets the busy mode.
     *
     * @param entityId service provider id.
     * @param entityHash user authentication token.
     * @param busyActiveDate busy mode activation date.
     * @param standardActiveDate standard mode activation date.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}" +
        "/busyprofile/?appName=NorriNoPros_Android&platform=Android")
    /**
     * As form fields, entityHash and both dates travel in the request body, while appName and
     * platform stay fixed in the URL. Retrofit leaves a null date out of the form.
     */
    fun setBusyProfile(
        @Path("entityId") entityId: Long,
        @Field("entityHash") entityHash: String,
        @Field("busyActiveDate") busyActiveDate: String?,
        @Field("standardActiveDate") standardActiveDate: String?
    ): Completable


    /**
     * This path has no leading slash, unlike the others, so Retrofit resolves it against the base
     * URL's path rather than the host root.
     */
    @GET("resource/task/siteSearch?includeGigEconomy=false&popsort=true")
    fun getTasks(
        @Query("query") query: String
    ): Single<ServiceTasksResponse>

    /** Verify Service Provider credentials */
    @FormUrlEncoded
    @POST("/resource/security/login/sp/")
    fun logIn(
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<SpLoginDTO>

    /**
     * Account recovery calls: postFindAccount looks up an account, getAccountDetails reads one by
     * password token, and postResetPassword and postSetPassword both reply with ResetPasswordDto.
     */
    @POST("/resource/proandroid/pro-account/find")
    fun postFindAccount(
        @Body findAccountBody: FindAccountPostBody
    ): Single<FindAccountPostResponse>

    @POST("/resource/proandroid/pro-account/password/reset")
    fun postResetPassword(
        @Body resetPasswordPostBody: ResetPasswordPostBody
    ): Single<ResetPasswordDto>

    @POST("/resource/proandroid/pro-account/password/set")
    fun postSetPassword(
        @Body setPasswordPostBody: SetPasswordPostBody
    ): Single<ResetPasswordDto>

    @GET("/resource/proandroid/pro-account/details/{passwordToken}")
    fun getAccountDetails(
        @Path("passwordToken") passwordToken: String
    ): Single<FindAccountDetails>

    @POST("/resource/proandroid/comm/authenticate")
    fun postAuthenticateComm(
        @Body commAuthenticatePostBody: CommAuthenticatePostBody
    ): Single<SpLoginDTO>

    /**
     * Update Same Day Booking snooze status
     */
    @PUT("/resource/proandroid/sameday-booking/account/snooze")
    fun updateSameDayBookingSnoozeStatus(@Body accountDto: SDSAccountDto): Completable

    /**
     * Get sp business hours
     */
    @GET("/resource/proandroid/sp-mobile/sp-profile/")
    fun getSpBusinessHours(): Single<HourResponse>

    /**
     * Get sp business profile
     */
    @GET("/resource/proandroid/pro-account/profile/{spId}")
    fun businessProfile(
        @Path("spId") spId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query(value = "r_version") r_version: Int = 2): Single<BusinessProfile>

    /**
     * As in businessProfile and updateSpendTarget, r_version defaults to 2 and is always sent.
     * Queries follow parameter order, for example ?entityId=5&entityHash=h&r_version=2.
     */
    @GET("/resource/pro-account/spend-targets/total/{spId}")
    fun fetchSpendTarget(
        @Path("spId") spId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query(value = "r_version") r_version: Int = 2
    ): Single<GetSpendTargetResponse>

    /**
     * Needs only the path id; no entityId or entityHash is sent.
     */
    @GET("/resource/bestmatch/match-distribution/public-info/{spId}")
    fun getSpendLeftInCurrentPeriod(@Path("spId") spId: Long): Single<GetSpendLeftInPeriodResponse>

    /**
     * The defaulted r_version comes before body, so a Kotlin caller who keeps the default must
     * pass body by name.
     */
    @PUT("/resource/pro-account/spend-targets/update/total/{spId}")
    fun updateSpendTarget(
        @Path("spId") spId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query(value = "r_version") r_version: Int = 2,
        @Body body: UpdateSpendTarget
    ): Completable

    /**
     * spId fills the {userId} path segment.
     */
    @POST("/resource/terms/user/{userId}/{termTypeId}")
    fun acceptTsAndCs(
        @Path("userId") spId: Long,
        @Path("termTypeId") termTypeId: Long,
        @Query(value = "entityId") entityId: Long,
        @Query(value = "entityHash") entityHash: String,
        @Body emptyString: String,
    ): Completable

    /**
     * Shares its path with getSpBusinessHours: GET reads the hours, and this POST sends an
     * SpLeadAfmHour and decodes one back.
     */
    @POST("/resource/proandroid/sp-mobile/sp-profile/")
    fun postSpLeadAfmHours(
        @Body requestBody: SpLeadAfmHour
    ): Single<SpLeadAfmHour>

    companion object Factory {

        // Passes the interface class to ProWebserviceFactory so that Retrofit can read the
        // annotations above, along with the given Context.
        fun createWebservice(context: Context): SpInfoWebservice {
            return ProWebserviceFactory<SpInfoWebservice>().createRetrofit2WebserviceWithAuth(
                context,
                SpInfoWebservice::class.java
            )
        }
    }
}
