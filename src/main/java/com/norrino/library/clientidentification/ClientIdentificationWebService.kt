/*
 * Declares the two POST endpoints used to register a client and to fetch a new token, with the
 * gateway proxy placed in the path. Both return Single<Response<ClientToken>>, so HTTP errors do
 * not fail the Single and the caller can read the error body. Factory builds the Retrofit service
 * through WebserviceFactory with a filtered interceptor configuration. Creator lets the repository
 * be given some other builder.
 */
package com.norrino.library.clientidentification

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.webservice.WebserviceFactory
import com.norrino.library.webservice.interceptor.InterceptorUtil
import com.norrino.library.webservice.interceptor.retrofit2.Retrofit2InterceptorManager
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@Instrumented
interface ClientIdentificationWebService {
    /**
     * Default Creator; each call builds a new service.
     */
    object Factory : Creator {
        override fun create(
            context: Context,
            interceptor: Interceptor?,
            authenticator: Authenticator?
        ): ClientIdentificationWebService {
            val factory = WebserviceFactory<ClientIdentificationWebService>()
            return factory.createRetrofit2Webservice(
                context = context,
                cls = ClientIdentificationWebService::class.java,
                env = 1,
                interceptorConfiguration = InterceptorUtil.stripInterceptor2FromConfig<ClientIdentification2Interceptor>(
                    Retrofit2InterceptorManager.getInstance(null).interceptorConfiguration
                ), // omit interceptor2 from list
                interceptor = interceptor,
                authenticator = authenticator
            )
        }
    }

    /**
     * The body carries the new client id, its Base64 public key and a request JWT.
     */
    @POST("/resource/{gatewayProxy}/api-user/client/registration")
    fun registerClient(@Path("gatewayProxy") gatewayProxy: String, @Body dto: RegisterClientDTO): Single<Response<ClientToken>>

    /**
     * The body carries the existing client id and a JWT signed under it.
     */
    @POST("/resource/{gatewayProxy}/api-user/client/token")
    fun getNewToken(@Path("gatewayProxy") gatewayProxy: String, @Body dto: FetchNewTokenDTO): Single<Response<ClientToken>>

    @Instrumented
    interface Creator {
        // Interceptor and authenticator default to null, so callers may omit them.
        fun create(
            context: Context,
            interceptor: Interceptor? = null,
            authenticator: Authenticator? = null
        ): ClientIdentificationWebService
    }
}
