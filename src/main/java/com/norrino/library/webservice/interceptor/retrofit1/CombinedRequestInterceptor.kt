/*
 * Runs each wrapped Retrofit 1 interceptor on the same request, one after another in list order.
 */
package com.norrino.library.webservice.interceptor.retrofit1

import retrofit.RequestInterceptor

class CombinedRequestInterceptor(private val interceptors: List<RequestInterceptor>) : RequestInterceptor {

    override fun intercept(request: RequestInterceptor.RequestFacade?) {
        // An empty list adds nothing to the request.
        interceptors.forEach { interceptor -> interceptor.intercept(request) }
    }
}
