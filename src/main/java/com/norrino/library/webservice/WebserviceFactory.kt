package com.norrino.library.webservice

import android.content.Context
import com.google.gson.Gson
import com.norrino.library.webservice.interceptor.InterceptorConfiguration
import com.norrino.library.webservice.interceptor.retrofit2.Retrofit2InterceptorManager
import okhttp3.Authenticator
import okhttp3.Interceptor

/**
 * Creates Retrofit 2 webservices of type [V] against the API host, through [RestAdapter2Factory].
 */
open class WebserviceFactory<V> {

    /**
     * [env] is the API version sent with every request (r_version).
     */
    @JvmOverloads
    open fun createRetrofit2Webservice(
        context: Context,
        cls: Class<V>,
        env: Int = 1,
        gson: Gson? = null,
        interceptorConfiguration: InterceptorConfiguration<Interceptor>? =
            Retrofit2InterceptorManager.getInstance(null).interceptorConfiguration,
        interceptor: Interceptor? = null,
        authenticator: Authenticator? = null,
    ): V = RestAdapter2Factory().createRest2Adapter(
        context,
        apiVersion = env,
        gson = gson,
        interceptorConfiguration = interceptorConfiguration,
        interceptor = interceptor,
        authenticator = authenticator,
    ).create(cls)
}
