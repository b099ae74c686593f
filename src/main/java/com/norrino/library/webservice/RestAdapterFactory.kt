/*
 * Builds a Retrofit 1 RestAdapter for the API host taken from the context. Configured request
 * interceptors come first, then one carrying the application id, username, access key, carrier,
 * version name and session id, then an optional sub-interceptor. All of them are wrapped in a
 * single CombinedRequestInterceptor. Full logging is turned on when network logging is enabled.
 * The client, either passed in or taken from RestOkClientFactory, is set through
 * RetrofitInstrumentation.
 */
package com.norrino.library.webservice

import android.content.Context

import com.newrelic.agent.android.instrumentation.retrofit.RetrofitInstrumentation
import com.norrino.library.R
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import com.norrino.library.webservice.interceptor.retrofit1.CombinedRequestInterceptor
import com.norrino.library.webservice.interceptor.retrofit1.ParametersInterceptor
import com.norrino.library.webservice.interceptor.retrofit1.Retrofit1InterceptorManager
import com.norrino.library.webservice.retrofit.RestOkClientFactory

import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.client.Client
import retrofit.converter.Converter

import timber.log.Timber

class RestAdapterFactory {
    /**
     * Defaults are evaluated on each call. A null configuration leaves only the parameters
     * interceptor and the optional sub-interceptor in the list.
     */
    @JvmOverloads
    fun createRestAdapter(context: Context,
                          apiVersion: Int= 1,
                          converter: Converter? = null,
                          subRequestInterceptor: RequestInterceptor? = null,
                          client: Client? = null,
                          interceptorConfiguration: InterceptorConfiguration<RequestInterceptor>? =
                              Retrofit1InterceptorManager.getInstance(null).interceptorConfiguration): RestAdapter {
        val apiHost = EnvUtils.getApiHost(context)

        // Set up RestAdapter
        val builder = RestAdapter.Builder()
                .setEndpoint(apiHost)

        // Setup all the Interceptors
        val requestInterceptors = interceptorConfiguration?.requestInterceptors?.toMutableList() ?: mutableListOf<RequestInterceptor>()

        // The configuration's list was copied above, so the additions made here never change the
        // shared configuration.
        val applicationId = context.resources.getString(R.string.r_application_id)
        val username = context.resources.getString(R.string.r_username)
        val accessKey = context.resources.getString(R.string.r_accesskey)
        val carrier = EnvUtils.getCarrier(context)
        val version = EnvUtils.getVersionName(context)
        // The session id is read once, when the adapter is built, and passed to the interceptor as
        // a value.
        val sessionId = SessionManager.getInstance().getSessionId()
        requestInterceptors.add(ParametersInterceptor(apiVersion, applicationId, username, accessKey, carrier, version, sessionId))

        if (subRequestInterceptor != null) {
            Timber.d("Sub Request Interceptor passed, using it")
            requestInterceptors.add(subRequestInterceptor)
        }

        // Add the RequestInterceptor
        builder.setRequestInterceptor(CombinedRequestInterceptor(requestInterceptors))

        // Without a converter, the RestAdapter keeps its own default.
        if (converter != null) {
            builder.setConverter(converter)
        }

        if (EnvUtils.isNetworkLoggingEnabled(context)) {
            builder.setLogLevel(RestAdapter.LogLevel.FULL)
        }

        if (client != null) {
            if (EnvUtils.isNetworkLoggingEnabled(context)) {
                Timber.d("setting client : %s", client)
            }
            // Both branches set the client through RetrofitInstrumentation rather than calling
            // setClient on the builder directly.
            RetrofitInstrumentation.setClient(builder, client)
        } else {
            RetrofitInstrumentation.setClient(builder, RestOkClientFactory.getInstance().build())
        }

        return builder.build()
    }
}
