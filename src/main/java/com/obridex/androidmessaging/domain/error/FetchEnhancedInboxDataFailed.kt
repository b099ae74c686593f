/*
 * Lists the ways fetching enhanced inbox data can fail, as IOException subtypes: the object cases
 * carry fixed messages, and the wrapper cases keep the underlying cause.
 */
package com.obridex.androidmessaging.domain.error

import java.io.IOException

sealed class FetchEnhancedInboxDataFailed : IOException {
    object Unauthorized : FetchEnhancedInboxDataFailed("")
    class InvalidUserType(message: String) : FetchEnhancedInboxDataFailed(message)
    object Disabled : FetchEnhancedInboxDataFailed("Enhanced Inbox feature is disabled")
    class DataMappingError(cause: Throwable) : FetchEnhancedInboxDataFailed(cause)
    class NetworkError(cause: Throwable) : FetchEnhancedInboxDataFailed(cause)

    /**
     * These constructors mirror IOException's, so each subtype can pass a message, a cause, or
     * both.
     */
    constructor(cause: Throwable): super(cause)
    constructor(message: String): super(message)
    constructor(message: String, cause: Throwable): super(message, cause)
}
