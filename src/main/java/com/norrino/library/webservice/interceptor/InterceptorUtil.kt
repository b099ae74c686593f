/*
 * Filters interceptor configurations by type, for OkHttp interceptors and for Retrofit 1 request
 * interceptors, and returns a new configuration over the filtered list.
 */
package com.norrino.library.webservice.interceptor

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import retrofit.RequestInterceptor

// Builds configurations that hold every interceptor of the given configuration except those of type T
@Instrumented
class InterceptorUtil
{
    @Instrumented
    companion object {

        /**
         * T is reified so the is-check works at runtime; a null configuration or list gives an
         * empty result, and [A, B, A] with T = A gives [B].
         */
        inline fun <reified T> stripInterceptor2FromConfig(interceptorConfiguration: InterceptorConfiguration<Interceptor>?): InterceptorConfiguration<Interceptor> {
            val allInterceptors = interceptorConfiguration?.requestInterceptors
            val allButStrippedInterceptor = allInterceptors?.filter { it !is T } ?: emptyList()
            return object : InterceptorConfiguration<Interceptor> {
                // The filter ran once, at the call, so later changes to the source are not seen;
                // each read copies the list with toList.
                override val requestInterceptors: List<Interceptor>
                    get() = allButStrippedInterceptor!!.toList()
            }
        }

        /**
         * Same as the OkHttp variant, for RequestInterceptor lists.
         */
        inline fun <reified T> stripInterceptorFromConfig(interceptorConfiguration: InterceptorConfiguration<RequestInterceptor>?): InterceptorConfiguration<RequestInterceptor> {
            val allInterceptors = interceptorConfiguration?.requestInterceptors
            val allButStrippedInterceptor = allInterceptors?.filter { it !is T } ?: emptyList()
            return object : InterceptorConfiguration<RequestInterceptor> {
                override val requestInterceptors: List<RequestInterceptor>
                    get() = allButStrippedInterceptor!!.toList()
            }
        }
    }
}
