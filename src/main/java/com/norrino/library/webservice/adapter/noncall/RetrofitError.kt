package com.norrino.library.webservice.adapter.noncall

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Response
import java.io.IOException

@Deprecated("This custom RetrofitError class is deprecated")
@Instrumented
class RetrofitError : RuntimeException {

    /** Identifies the event kind which triggered a {@link RetrofitError}. */
    @Instrumented
    enum class Kind  {
        /** An {@link IOException} occurred while communicating to the server. */
        NETWORK,
        /** An exception was thrown while (de)serializing a body. */
        CONVERSION,
        /** A non-200 HTTP status code was received from the server. */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request. It is best practice to
         * re-throw this exception so your application crashes.
         */
        UNEXPECTED;
    }

    @Instrumented
    companion object {
        /**
         * HTTP errors carry no cause; the status code and reason phrase go into both the response
         * and the message.
         */
        fun httpError(rawResponse: Response) : RetrofitError {
            val responseCode = rawResponse.code
            val reason = rawResponse.message
            val rootError = RetrofitAPIErrorResponse(status = responseCode, reason = reason)
            return RetrofitError(message = rootError.toString(), response = rootError, kind = RetrofitError.Kind.HTTP, exception = null)
        }

        /**
         * The message is the IOException's own message, which may be null.
         */
        fun networkError(exception: IOException) : RetrofitError {
            return RetrofitError(message = exception.message, response = null, kind = RetrofitError.Kind.NETWORK, exception = exception)
        }

        fun unexpectedError(exception: Throwable) : RetrofitError {
            return RetrofitError(message = exception.message, response = null, kind = RetrofitError.Kind.UNEXPECTED, exception = exception)
        }
    }

    val response: RetrofitAPIErrorResponse?
    /**
     * The kind of this instance identifying the category of the event which triggered this error.
     */
    val kind: RetrofitError.Kind


    /**
     * Message and cause are passed to RuntimeException; the factories set response only for HTTP
     * errors.
     */
    constructor(message: String?, response: RetrofitAPIErrorResponse?, kind: RetrofitError.Kind, exception: Throwable?) : super(message, exception) {
        this.response = response
        this.kind = kind
    }

    /**
     * Kind is an enum, so identity comparison gives the same result as equals.
     */
    fun isHttpError(): Boolean {
        return kind === RetrofitError.Kind.HTTP
    }

    fun isNetworkError(): Boolean {
        return kind === RetrofitError.Kind.NETWORK
    }

}
