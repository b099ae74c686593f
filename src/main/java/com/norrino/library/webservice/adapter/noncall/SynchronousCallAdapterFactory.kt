/*
 * Makes Retrofit interface methods execute their call on the spot and return a result instead of a
 * Call. Methods typed Call are left to other factories, methods typed Response get the executed
 * response, and any other return type gets the body of a successful response. I/O failures become
 * NETWORK RetrofitErrors and non-2xx statuses become HTTP ones.
 */
package com.norrino.library.webservice.adapter.noncall

import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Instrumented
class SynchronousCallAdapterFactory : CallAdapter.Factory() {

    companion object {
        fun create() : CallAdapter.Factory {
            return SynchronousCallAdapterFactory()
        }
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        // Returning null makes Retrofit ask the next registered factory, so Call-returning methods
        // keep their default adapter.
        if(returnType.toString().startsWith("retrofit2.Call")) {
            return null
        }

        // A method declared to return Response<T> gets the executed response itself, whatever its status.
        if (getRawType(returnType) == retrofit2.Response::class.java) {
            return object : CallAdapter<Any, Any> {
                override fun adapt(call: Call<Any>): Any = try {
                    call.execute()
                } catch (exception: IOException) {
                    throw RetrofitError.networkError(exception = exception)
                }

                /**
                 * The type the converter targets is T from Response<T>.
                 */
                override fun responseType(): Type = getParameterUpperBound(0, returnType as ParameterizedType)
            }
        }

        return object: CallAdapter<Any,Any> {
            override fun adapt(call: Call<Any>): Any? {
                try {
                    val response = call.execute()
                    // On a non-2xx status the error carries only the raw code and status message,
                    // not the error body.
                    if(!response.isSuccessful) {
                        val rawResponse = response.raw()
                        throw RetrofitError.httpError(rawResponse = rawResponse)
                    }
                    return response.body()
                } catch(exception : RetrofitError) {
                    // Rethrown unchanged so the Exception branch below does not wrap it in a
                    // RuntimeException.
                    throw exception
                } catch (exception : IOException) {
                    throw RetrofitError.networkError(exception = exception)
                } catch(exception : Exception) {
                    throw RuntimeException(exception)
                }
            }

            override fun responseType(): Type {
                // The body is returned directly, so the converter targets the declared return type
                // itself.
                return returnType
            }

        }
    }

}
