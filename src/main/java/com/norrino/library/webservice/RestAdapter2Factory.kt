/*
 * Builds a Retrofit 2 instance for the API host chosen by the context and a host identifier, with
 * RxJava2, Flow and synchronous call adapters and a Gson converter. The OkHttp client, either
 * passed in or taken from RestOk2ClientFactory, is copied. The copy gets a parameters interceptor
 * built from string resources, then any configured interceptors, an optional extra interceptor and
 * an optional authenticator.
 */
package com.norrino.library.webservice

import android.content.Context

import com.google.gson.Gson
import com.norrino.library.R
import com.norrino.library.env.EnvUtils
import com.norrino.library.webservice.adapter.flow.FlowCallAdapterFactory
import com.norrino.library.webservice.adapter.noncall.SynchronousCallAdapterFactory
import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import com.norrino.library.webservice.interceptor.retrofit2.Parameters2Interceptor
import com.norrino.library.webservice.interceptor.retrofit2.Retrofit2InterceptorManager
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory

import io.reactivex.schedulers.Schedulers

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RestAdapter2Factory {
    @JvmOverloads
    fun createRest2Adapter(context: Context,
                           apiVersion: Int = 1,
                           requestedClient: OkHttpClient? = null,
                           gson: Gson? = null,
                           interceptorConfiguration: InterceptorConfiguration<Interceptor>? =
                               Retrofit2InterceptorManager.getInstance(null).interceptorConfiguration,
                           hostIdentifier: String = "host",
                           interceptor: Interceptor? = null,
                           authenticator: Authenticator? = null): Retrofit {
        val client = requestedClient ?: RestOk2ClientFactory.getInstance().build()
        val apiHost = EnvUtils.getSpecificApiHost(context, hostIdentifier)

        // Set up Retrofit
        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(apiHost)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addCallAdapterFactory(FlowCallAdapterFactory.create())
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())

        // Retrofit tries converter and call adapter factories in the order they were added. A null
        // gson falls back to the converter's default Gson.
        if (gson != null) {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        } else {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        }

        // newBuilder copies the client's settings, so the given client is left unchanged and the
        // interceptors added below come after its own.
        val clientBuilder = client.newBuilder()
        // Setup all the Interceptors
        val username = context.resources.getString(R.string.r_username)
        val accessKey = context.resources.getString(R.string.r_accesskey)
        // OkHttp runs application interceptors in the order they were added: this one first, then
        // the configured ones, then the extra one.
        clientBuilder.addInterceptor(Parameters2Interceptor(username, accessKey, apiVersion, context))

        interceptorConfiguration?.requestInterceptors?.forEach { clientBuilder.addInterceptor(it) }

        interceptor?.let { clientBuilder.addInterceptor(interceptor) }

        // An authenticator is set only when one is given; otherwise the copied client keeps the
        // authenticator it already had.
        authenticator?.let { clientBuilder.authenticator(authenticator) }

        retrofitBuilder.client(clientBuilder.build())

        return retrofitBuilder.build()
    }
}
