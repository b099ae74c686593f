/*
 * An OkHttp interceptor that signs each outgoing request with client info from the repository and
 * reacts to 401 replies by clearing stale state and trying again once. intercept first refuses to
 * run for a deactivated client, then adds the r_client_id query parameter and the HA_TOKEN and
 * HA_CLIENT_TOKEN headers through addClientInfoToRequest, and sends the request. On a 401 it
 * parses the body as ClientIdentificationError and invalidates the token, the registration or
 * both, according to the error type. It then re-signs and resends the request, or marks the client
 * deactivated and throws. getInstance hands out one shared instance, and intercept is
 * synchronized, so calls through it run one at a time.
 */
package com.norrino.library.clientidentification

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.kotlinextensions.asByteArray
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * ClientIdentification Interceptor implementation that manages client registration.
 */
class ClientIdentification2Interceptor private constructor(
    private val clientIdentificationRepository: ClientIdentificationRepository,
    private val eventLogger: EventLogger
) : BaseClientIdentificationInterceptor(eventLogger), Interceptor {

    /** Takes the request and adds client info over it. */
    private fun addClientInfoToRequest(request: Request, retries: Int = 0): Pair<Request, Boolean> {
        // Returns the request to send and whether client info was added; on any failure the
        // unchanged request comes back with false, so the caller can still send it.
        return try {
            val clientInfo = clientIdentificationRepository.clientInfo
            val clientToken = clientInfo.clientToken
            val clientId = clientInfo.clientId
            val securityDisabled = clientInfo.securityDisabled

            // Without a token or an id nothing is signed, and the missing-token event is logged
            // only when security is enabled.
            if (clientToken == null || clientId == null) {
                if (!securityDisabled) logUnableToGetClientToken()
                Pair(request, false)
            } else {
                val urlBuilder = request.url.newBuilder()
                    .setQueryParameter("r_client_id", clientId)
                val url = urlBuilder.build()
                // The signature is computed over the body bytes, the method and the URL that
                // already carries r_client_id, which is the same URL the rebuilt request uses.
                val bodyBytes = request.body.asByteArray()
                val clientSignature =
                    clientIdentificationRepository.getJwtAuthorization(
                        bodyBytes,
                        request.method,
                        url.toString()
                    )

                if (clientSignature != null) {
                    val headers = request.headers.newBuilder()
                        .set("HA_TOKEN", clientToken.apiToken)
                        .set("HA_CLIENT_TOKEN", clientSignature)
                        .build()
                    Pair(request.newBuilder().headers(headers).url(url).build(), true)
                } else {
                    if (!securityDisabled) logUnableToGetClientToken()
                    Pair(request, false)
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            // Key store failures get one retry after registration and token are cleared: with
            // retries at 0 the call recurses with 1, and a second failure there falls to the else
            // branch and returns the request unsigned.
            if ((ex is KeyStoreException || ex is UnrecoverableKeyException) &&
                retries < 1
            ) {
                clientIdentificationRepository.invalidateRegistration()
                clientIdentificationRepository.invalidateToken()
                addClientInfoToRequest(request, retries + 1)
            } else {
                Pair(request, false)
            }
        }
    }

    /** Copies the response, replacing its body with the given JSON string. */
    private fun createCopyOfResponseWithNewBody(response: Response, body: String) =
        response.newBuilder()
            .body(
                ResponseBody.create(
                    "application/json".toMediaTypeOrNull(),
                    body
                )
            )
            .build()

    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        if (clientIdentificationRepository.isClientDeactivated) {
            throw ClientDeactivatedException()
        }
        val originalRequest = chain.request()
        // Only the request is taken and the flag is ignored, so the request is sent even when
        // client info could not be added.
        val (requestWithClientInfo) = addClientInfoToRequest(originalRequest)
        val response = chain.proceed(requestWithClientInfo)

        return when {
            response.isSuccessful -> {
                response
            }
            response.code == 401 -> {
                Timber.i(
                    "Got a 401 for ${requestWithClientInfo.url}, " +
                            "going to try and fetch a new token, and re-try original request"
                )

                // The body can be read only once, so its text is kept here, and each 401 path that
                // does not resend returns a copy of the response carrying that text.
                val body = response.body?.string().orEmpty()
                try {
                    val parsedError = Gson().fromJson(body, ClientIdentificationError::class.java)
                    // Gson returns null for an empty body, and in that case the 401 is passed on
                    // with its text.
                    if (parsedError == null) {
                        return createCopyOfResponseWithNewBody(response, body)
                    }

                    when (parsedError.getErrorType()) {
                        ErrorType.INVALID_TOKEN -> {
                            clientIdentificationRepository.invalidateToken()
                        }
                        ErrorType.CLIENT_NOT_REGISTERED -> {
                            clientIdentificationRepository.invalidateRegistration()
                        }
                        ErrorType.INVALID_CLIENT_SIGNATURE -> {
                            clientIdentificationRepository.invalidateToken()
                            clientIdentificationRepository.invalidateRegistration()
                        }
                        else -> {/* NO OP */
                        }
                    }

                    // For the three recoverable types the cleared state is rebuilt by re-signing
                    // the request; if that fails, the original 401 is returned.
                    val result = when (parsedError.getErrorType()) {
                        ErrorType.INVALID_TOKEN,
                        ErrorType.CLIENT_NOT_REGISTERED,
                        ErrorType.INVALID_CLIENT_SIGNATURE -> {
                            val (newRequestWithClientInfo, canProceed) = addClientInfoToRequest(
                                requestWithClientInfo
                            )
                            when {
                                canProceed -> {
                                    chain.proceed(newRequestWithClientInfo)
                                }
                                else -> {
                                    createCopyOfResponseWithNewBody(response, body)
                                }
                            }
                        }
                        // Deactivation is recorded in the repository, so later calls to intercept
                        // throw before anything is sent.
                        ErrorType.CLIENT_DEACTIVATED -> {
                            clientIdentificationRepository.deactivateClient()
                            throw ClientDeactivatedException()
                        }
                        else -> {
                            createCopyOfResponseWithNewBody(response, body)
                        }
                    }
                    // Reached for every type except CLIENT_DEACTIVATED, whose branch throws first.
                    logReceived401(parsedError.getErrorType())
                    result
                } catch (error: JsonSyntaxException) {
                    // A body that is not valid JSON is logged as CANT_PARSE and passed on
                    // unchanged.
                    logReceived401(ErrorType.CANT_PARSE)
                    createCopyOfResponseWithNewBody(response, body)
                }
            }
            else -> {
                response
            }
        }
    }

    companion object {
        /**
         * Shared across all getInstance calls; once it is set, later calls return it and ignore
         * their arguments.
         */
        private var instance: ClientIdentification2Interceptor? = null

        /**
         * Gets the instance of this interceptor.
         **/
        @JvmStatic
        @Synchronized
        fun getInstance(
            clientIdentificationRepository: ClientIdentificationRepository,
            eventLogger: EventLogger
        ): ClientIdentification2Interceptor {
            if (instance == null) {
                instance = ClientIdentification2Interceptor(
                    clientIdentificationRepository, eventLogger
                )
            }
            return instance!!
        }

        @VisibleForTesting
        fun cleanUp() {
            instance = null
        }
    }
}
