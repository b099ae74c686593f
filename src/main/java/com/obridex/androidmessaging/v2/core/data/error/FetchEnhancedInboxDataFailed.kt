/*
 * A sealed IOException family for enhanced inbox fetch failures, where private constructors
 * confine subclasses to these nested cases, which wrap either a cause or a fixed or given message.
 */
package com.obridex.androidmessaging.v2.core.data.error

import java.io.IOException

sealed class FetchEnhancedInboxDataFailed : IOException {
    private constructor(cause: Throwable) : super(cause)
    private constructor(message: String) : super(message)
    private constructor(message: String, cause: Throwable) : super(message, cause)

    class DataMappingError(cause: Throwable) : FetchEnhancedInboxDataFailed(cause)
    /**
     * Being an object, every throw reuses this one instance and the stack trace captured when it
     * was created.
     */
    object Disabled : FetchEnhancedInboxDataFailed("Enhanced Inbox feature is disabled")
    object Unauthorized : FetchEnhancedInboxDataFailed("")
    class InvalidUserType(message: String) : FetchEnhancedInboxDataFailed(message)
    class NetworkError(cause: Throwable) : FetchEnhancedInboxDataFailed(cause)
}
