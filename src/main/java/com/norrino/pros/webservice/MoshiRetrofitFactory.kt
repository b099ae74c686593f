/*
 * Builds Retrofit instances that parse JSON with Moshi, adapt calls to RxJava 2 or to plain
 * synchronous results, and send requests through an authenticated OkHttp client. create starts
 * from the shared RestOk2ClientFactory client and sets an authenticator. It then adds interceptors
 * in a fixed order: Parameters2Interceptor, then the entity-parameter interceptor below, then the
 * framework interceptor, and finally, for jwtAuth, client identification. The useManagerFactory
 * flag decides whether the framework comes from ManagerFactory or from the argument.
 */
package com.norrino.pros.webservice

import android.content.Context
import com.norrino.library.clientidentification.ClientIdentification2Interceptor
import com.norrino.library.webservice.interceptor.retrofit2.Parameters2Interceptor
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory
import com.norrino.library.webservice.adapter.noncall.SynchronousCallAdapterFactory
import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class MoshiRetrofitFactory {
    // Appends the logged-in pro's entity query parameters to every request.
    class AuthParametersInterceptorOkHttp3 : Interceptor {
        /**
         * The parameters are fetched on every request, so a login or logout affects later requests
         * without rebuilding the client. When nobody is logged in, the URL is left unchanged.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            var newUrl =
                request
                    .url
                    .newBuilder()
            var newNewUrl = newUrl

            // Parameters are appended rather than replaced, so a URL that already has entityId
            // ends up with two values.
            ProWebserviceFactory.getQueryParams().forEach {
                newNewUrl = newNewUrl.addQueryParameter(it.first, it.second)
            }

            val newRequest = request.newBuilder()
                .url(newNewUrl.build())

            return  chain.proceed(newRequest.build())
        }
    }

    @JvmOverloads
    fun create(
        context: Context,
        apiVersion: Int = 1,
        customBaseUrl: String? = null,
        jwtAuth: Boolean = false,
        unifiedOkhttp3Framework: UnifiedOkhttp3Framework? = null,
        useManagerFactory: Boolean = true
    ): Retrofit {
        // Both credentials come from string resources and are passed to Parameters2Interceptor
        // below.
        val username = context.resources.getString(R.string.r_username)
        val accessKey =  context.resources.getString(R.string.r_accesskey)

        val  builder = Retrofit.Builder()
            .baseUrl(customBaseUrl ?: EnvironmentManager.getInstance().getBaseUrl(EnvironmentManager.ApiHost.Main))
            .addConverterFactory(MoshiConverterFactory.create(MoshiHelper.moshi))

            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // The older webservices' synchronous methods (Response<T> or the body itself)
            .addCallAdapterFactory(SynchronousCallAdapterFactory.create())



        val okHttpClientBuilder = RestOk2ClientFactory.getInstance().build().newBuilder()

        // When useManagerFactory is true, the unifiedOkhttp3Framework argument is ignored. If
        // ManagerFactory holds no framework, no authenticator is added.
        when (useManagerFactory) {
            true -> {
                if (ManagerFactory.Util.getInstance().unifiedOkhttp3Framework != null) {
                    okHttpClientBuilder.authenticator(ManagerFactory.Util.getInstance().unifiedOkhttp3Framework!!.authenticator)
                }
            }
            false -> {
                unifiedOkhttp3Framework?.apply {
                    okHttpClientBuilder.authenticator(this.authenticator)
                }

            }
        }

        // OkHttp runs application interceptors in the order they are added, so the framework
        // interceptor sees the URL after both parameter interceptors have run.
        okHttpClientBuilder.addInterceptor(Parameters2Interceptor(username, accessKey, apiVersion, context))
        okHttpClientBuilder.addInterceptor(AuthParametersInterceptorOkHttp3())

        when (useManagerFactory) {
            true -> {
                if (ManagerFactory.Util.getInstance().unifiedOkhttp3Framework != null) {
                    okHttpClientBuilder.addInterceptor(ManagerFactory.Util.getInstance().unifiedOkhttp3Framework!!.interceptor)
                }
            }
            false -> {
                unifiedOkhttp3Framework?.apply {
                    okHttpClientBuilder.addInterceptor(this.interceptor)
                }
            }
        }

        // The client identification interceptor takes its repository and logger from
        // ManagerFactory even when useManagerFactory is false.
        if (jwtAuth) {
            val managerFactory = ManagerFactory.Util.getInstance()

            okHttpClientBuilder.addInterceptor(
                ClientIdentification2Interceptor.getInstance(managerFactory.clientIdRepo, managerFactory.eventLogger)
            )
        }

        return builder
            .client(okHttpClientBuilder.build())
            .build()

    }
}
