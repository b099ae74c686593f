/*
 * Retrofit interface that loads the credit request properties for a service provider id and
 * submits a credit request, each returned as an RxJava Single. The companion builds it through
 * ProWebserviceFactory, whose Retrofit uses API version 1 and the ManagerFactory's authenticator
 * and interceptor when one is set.
 */
package com.norrino.pros.webservice

import android.content.Context
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmit
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CreditRequestWebservice {

    @GET(value = "/resource/proandroid/credit/properties/{spId}")
    @Headers("Content-Type: application/json")
    fun getCreditRequestProperties(@Path("spId") spId: Long): Single<CreditRequestProperty>

    @POST(value = "/resource/proandroid/credit/submit")
    @Headers("Content-Type: application/json")
    fun postCreditRequest(@Body creditRequestSubmit: CreditRequestSubmit): Single<CreditRequestSubmitResponse>

    companion object {
        // Each call builds a new factory, OkHttp client and Retrofit instance.
        fun createCreditRequestWebService(context: Context): CreditRequestWebservice {
            val webServiceFactory: ProWebserviceFactory<CreditRequestWebservice> =
                ProWebserviceFactory()

            return webServiceFactory.createRetrofit2WebserviceWithAuth(
                context,
                CreditRequestWebservice::class.java
            )
        }
    }

}
