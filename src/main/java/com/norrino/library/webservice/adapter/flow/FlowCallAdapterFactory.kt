/*
 * Retrofit offers each service method's return type to get, which answers only for Flow. It picks
 * ResponseAdapter for Flow<Response<T>> and BodyAdapter for any other element type. The chosen
 * type is also what Retrofit converts the body to.
 */
package com.norrino.library.webservice.adapter.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a Retrofit 2 service method return a cold Flow: each collection makes the call and emits
 * the body (or, for Flow<Response<T>>, the response); an HTTP error is thrown as HttpException.
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        // Takes the upper bound of Flow's type argument, so Flow<out Foo> yields Foo.
        val flowType = getParameterUpperBound(0, returnType as ParameterizedType)
        return if (getRawType(flowType) == Response::class.java) {
            ResponseAdapter<Any>(getParameterUpperBound(0, flowType as ParameterizedType))
        } else {
            BodyAdapter<Any>(flowType)
        }
    }

    private class BodyAdapter<T>(private val type: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = type
        override fun adapt(call: Call<T>): Flow<T> = flow {
            // clone gives each collection its own call, because a Retrofit Call can run only once.
            // Collecting the flow twice therefore makes two requests.
            val response = call.clone().awaitResponse()
            // A non-2xx status ends the flow with HttpException instead of emitting.
            if (!response.isSuccessful) throw HttpException(response)
            @Suppress("UNCHECKED_CAST")
            emit(response.body() as T)
        }
    }

    private class ResponseAdapter<T>(private val type: Type) : CallAdapter<T, Flow<Response<T>>> {
        override fun responseType(): Type = type
        /**
         * Emits the response whatever its status, so error codes reach the collector as values.
         * Failures inside awaitResponse are still thrown.
         */
        override fun adapt(call: Call<T>): Flow<Response<T>> = flow { emit(call.clone().awaitResponse()) }
    }

    companion object {
        @JvmStatic
        fun create(): FlowCallAdapterFactory = FlowCallAdapterFactory()
    }
}
