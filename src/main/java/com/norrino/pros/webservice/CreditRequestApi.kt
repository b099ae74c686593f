/*
 * Retrofit declarations for the credit request endpoints: one GET for a provider's properties, one
 * GET for the FAQ, and the submit POST declared twice. Three methods are coroutine calls that
 * return the decoded body and throw when the call fails. The last submit is an RxJava Single
 * instead. Each call sends an r_version query parameter that defaults to "1", so callers normally
 * omit it.
 */
package com.norrino.pros.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.creditrequestdata.CreditRequestCtrFaq
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmit
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Instrumented
interface CreditRequestApi {

    /**
     * spId fills the {spId} path segment, so spId 42 with the default version requests
     * /resource/proandroid/credit/properties/42?r_version=1.
     */
    @GET("/resource/proandroid/credit/properties/{spId}")
    @Headers("Content-Type: application/json")
    suspend fun getCreditRequestPropertiesFlow(
        @Path("spId") spId: Long,
        @Query(value = "r_version") version: String = "1"
    ): CreditRequestProperty

    /**
     * The coroutine form of the submit; it shares its path and query with postCreditRequest below.
     */
    @Headers("Content-Type: application/json")
    @POST("/resource/proandroid/credit/submit")
    suspend fun postCreditRequestFlow(
        @Body creditRequestSubmit: CreditRequestSubmit?,
        @Query(value = "r_version") version: String = "1"
    ): CreditRequestSubmitResponse


    @GET("/resource/proandroid/credit/faq")
    @Headers("Content-Type: application/json")
    suspend fun getCreditRequestFaq(
        @Query(value = "r_version") version: String = "1"
    ): CreditRequestCtrFaq

    /**
     * Same endpoint as postCreditRequestFlow, but the Single starts the call only on subscription
     * and delivers an HTTP failure through onError.
     */
    @Headers("Content-Type: application/json")
    @POST("/resource/proandroid/credit/submit")
    fun postCreditRequest(
        @Body creditRequestSubmit: CreditRequestSubmit?,
        @Query(value = "r_version") version: String = "1"
    ): Single<CreditRequestSubmitResponse>
}
