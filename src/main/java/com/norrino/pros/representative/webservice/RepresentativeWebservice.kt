/*
 * Declares a Retrofit API that fetches customer-support representative details for a numeric spId.
 * It offers the call both as a coroutine suspend function and as an RxJava Single, and its
 * companion builds an authenticated implementation.
 */
package com.norrino.pros.representative.webservice

import android.content.Context
import com.norrino.pros.representative.model.RepresentativeInfo
import com.norrino.pros.webservice.ProWebserviceFactory
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface RepresentativeWebservice {

    /**
     * Both methods call the same path. The suspend form returns the body directly and throws on
     * failure, while the Single form reports errors through onError.
     */
    @GET("/resource/pro-mobile-bff/customer-support/{spId}")
    suspend fun getRepresentativeInfoSuspending(@Path("spId") spId: Long): RepresentativeInfo

    @GET("/resource/pro-mobile-bff/customer-support/{spId}")
    fun getRepresentativeInfo(@Path("spId") spId: Long): Single<RepresentativeInfo>

    companion object Util {

        // The implementation comes from ProWebserviceFactory's auth-enabled Retrofit builder,
        // which needs a Context.
        fun create(context: Context): RepresentativeWebservice {
            return ProWebserviceFactory<RepresentativeWebservice>().createRetrofit2WebserviceWithAuth(
                context,
                RepresentativeWebservice::class.java
            )
        }
    }
}
