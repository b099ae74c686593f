package com.obridex.androidmessaging.v2.core.data.error

sealed class MessagingError : Throwable {
    /**
     * A private constructor keeps subclasses to those nested here. Message and cause may both be
     * null.
     */
    private constructor(message: String? = null, cause: Throwable? = null) : super(message, cause)

    /**
     * Thrown when the user attempts to access Messaging without signing in first.
     */
    class Unauthorized : MessagingError("User must be signed in to access Messaging")

    /**
     * Thrown when the Messaging client fails to initialize.
     */
    class ClientInitFailed(
        message: String? = null,
        cause: Throwable? = null
    ) : MessagingError(message ?: "Failed to initialize Messaging client", cause)
}
