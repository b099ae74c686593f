/*
 * Holds one shared Retrofit 1 interceptor configuration that is reachable through the companion
 * object.
 */
package com.norrino.library.webservice.interceptor.retrofit1

import com.norrino.library.utils.SingletonHolder
import com.norrino.library.webservice.interceptor.InterceptorConfiguration

import retrofit.RequestInterceptor

class Retrofit1InterceptorManager private constructor(var interceptorConfiguration: InterceptorConfiguration<RequestInterceptor>?) {

    /**
     * The constructor is private, so handing it to SingletonHolder here is the only way an
     * instance is created.
     */
    companion object : SingletonHolder<Retrofit1InterceptorManager, InterceptorConfiguration<RequestInterceptor>?>(::Retrofit1InterceptorManager)

}
