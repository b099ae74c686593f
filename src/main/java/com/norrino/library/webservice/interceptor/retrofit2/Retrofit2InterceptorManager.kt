/*
 * Holds one shared Retrofit 2 interceptor configuration, created by the companion SingletonHolder
 * through the private constructor; the configuration stays mutable and may be null.
 */
package com.norrino.library.webservice.interceptor.retrofit2

import com.norrino.library.utils.SingletonHolder
import com.norrino.library.webservice.interceptor.InterceptorConfiguration

import okhttp3.Interceptor

class Retrofit2InterceptorManager private constructor(var interceptorConfiguration: InterceptorConfiguration<Interceptor>?) {

    companion object : SingletonHolder<Retrofit2InterceptorManager, InterceptorConfiguration<Interceptor>?>(::Retrofit2InterceptorManager)

}
