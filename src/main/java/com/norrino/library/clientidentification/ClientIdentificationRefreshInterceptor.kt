/*
 * Retries a request once after it gets a 401 whose JSON body names a token or registration
 * problem. intercept passes every other response through, parses the 401 body into a
 * ClientIdentificationError, and tells the repository to invalidate the token or registration. It
 * then has addClientInfoToRequest rebuild the request with the client id query parameter and two
 * signed headers, and sends it again. A deactivation error marks the repository and throws
 * ClientDeactivatedException, and every later call throws before any network call. One shared
 * instance comes from getInstance, and intercept is synchronized, so invalidation and retry never
 * overlap within it.
 */
package com.norrino.library.clientidentification

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp2.OkHttp2Instrumentation
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.kotlinextensions.asByteArray
import com.squareup.okhttp.Interceptor
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import com.squareup.okhttp.ResponseBody
import timber.log.Timber
import java.io.IOException

@Instrumented
class ClientIdentificationRefreshInterceptor private constructor(private val clientIdentificationRepository: ClientIdentificationRepository, eventLogger: EventLogger) :
    BaseClientIdentificationInterceptor(eventLogger), Interceptor {

    companion object {

        /**
         * Shared singleton: the first getInstance call's arguments build it, and arguments passed
         * to later calls are ignored until cleanUp clears it.
         */
        private var instance: ClientIdentificationRefreshInterceptor? = null

        @Synchronized
        @JvmStatic
        fun getInstance(clientIdentificationRepository: ClientIdentificationRepository, eventLogger: EventLogger): ClientIdentificationRefreshInterceptor {
            if (instance == null) {
                instance = ClientIdentificationRefreshInterceptor(clientIdentificationRepository, eventLogger)
            }
            return instance!!
        }

        @VisibleForTesting
        fun cleanUp() {
            instance = null
        }
    }

    /**
     * Returns the request plus a flag for whether it was rewritten; false means the caller has
     * nothing new to retry with, so the original request is handed back unchanged.
     */
    @Throws(IOException::class)
    private fun addClientInfoToRequest(request: Request): Pair<Request, Boolean> {
        val clientInfo = clientIdentificationRepository.clientInfo

        if (clientInfo.clientToken != null && clientInfo.clientId != null) {
            // setQueryParameter replaces any existing value of the client id parameter rather than
            // adding a second one.
            val newUrl = request.httpUrl().newBuilder()
                    .setQueryParameter(ClientIdentificationRepository.CLIENT_ID_PARAM_NAME, clientInfo.clientId)
                    .build()

            // The JWT is computed over the rewritten URL, so the query parameter must be set
            // before signing or the signature would not match the URL actually sent.
            val jwtAuthorization = clientIdentificationRepository.getJwtAuthorization(request.body().asByteArray(), request.method(), newUrl.toString())
            if (jwtAuthorization != null) {
                val newHeaders = request.headers().newBuilder()
                        .set(ClientIdentificationRepository.HA_TOKEN_HEADER, clientInfo.clientToken.apiToken)
                        .set(ClientIdentificationRepository.HA_CLIENT_TOKEN_HEADER, jwtAuthorization)
                        .build()

                val newRequest = OkHttp2Instrumentation.build(request
                        .newBuilder()
                        .headers(newHeaders)
                        .url(newUrl))

                return Pair(newRequest, true)
            }
        }

        // Reached when the token or id is missing, or when the repository returned no JWT.
        if (!clientInfo.securityDisabled) {
            // We don't have a token, and we should, so report it.
            logUnableToGetClientToken()
        }

        return Pair(request, false)
    }

    /**
     * Create a copy of the original [Response] (except for the [ResponseBody]).  This allows us to
     * substitute the actual body of the [Response] that caused our logic (e,g. error handling or retries)
     * to kick-in.
     */
    private fun createCopyOfResponseWithNewBody(response: Response, body: String): Response {
        // Needed because the original body has already been read into a string and consumed in
        // intercept; the copy always declares application/json, whatever the original media type
        // was.
        return OkHttp2Instrumentation.body(response.newBuilder(),
                ResponseBody.create(MediaType.parse("application/json"), body))
                .build()
    }

    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before proceeding so that no request reaches the network once deactivation is
        // known.
        if (clientIdentificationRepository.isClientDeactivated) {
            // We've found out the client has been deactivated so we shouldn't even try to intercept
            throw ClientDeactivatedException()
        }

        val originalRequest = chain.request()
        val originalResponse = chain.proceed(originalRequest)

        if (originalResponse.isSuccessful) {
            return originalResponse
        }

        // From here on only 401 responses are handled; any other failure code is returned
        // untouched.
        if (originalResponse.code() != 401) {
            return originalResponse
        }

        Timber.d("Got a 401 for ${originalRequest.url()}, going to try and fetch a new token, and re-try original request")

        // Reading the string consumes the response body, so every return path below must rebuild
        // the response from this text; a missing body becomes an empty string.
        val responseBodyText = OkHttp2Instrumentation.body(originalResponse)?.string() ?: ""

        try {
            val error = GsonInstrumentation.fromJson(Gson(), responseBodyText, ClientIdentificationError::class.java)

            // A body that Gson maps to null has no error to act on, so the 401 is passed back with
            // its body restored.
            if (error == null) {
                return createCopyOfResponseWithNewBody(originalResponse, responseBodyText)
            }

            // Invalidation runs before addClientInfoToRequest reads clientInfo for the retry.
            when (error.getErrorType()) {
                ErrorType.INVALID_TOKEN -> clientIdentificationRepository.invalidateToken()
                ErrorType.CLIENT_NOT_REGISTERED -> clientIdentificationRepository.invalidateRegistration()
                else -> {
                }
            }

            var newResponse: Response? = null

            when (error.getErrorType()) {
                ErrorType.INVALID_TOKEN, ErrorType.CLIENT_NOT_REGISTERED -> {
                    val (fixedRequest, newRequest) = addClientInfoToRequest(originalRequest)
                    // Only one retry is made; its response is returned whatever its status, and if
                    // no rewritten request was produced newResponse stays null.
                    if (newRequest) newResponse = chain.proceed(fixedRequest)
                }
                ErrorType.CLIENT_DEACTIVATED -> {
                    clientIdentificationRepository.deactivateClient()
                    throw ClientDeactivatedException()
                }
                else -> {
                    // if its an error type we aren't familiar with,
                    // pass the original response through as we don't know what to do.
                }
            }

            // Logged for every parsed 401 that does not throw, including unknown error types.
            logReceived401(error.getErrorType())

            return newResponse ?: createCopyOfResponseWithNewBody(originalResponse, responseBodyText)
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Unable to parse error from response")
            logReceived401(ErrorType.CANT_PARSE)

            return createCopyOfResponseWithNewBody(originalResponse, responseBodyText)
        }
    }
}
