package com.pelvatia.mobile.alpush

/**
 * The push library's log: hands each line to the [Logger] the app configured (none until
 * [initialize]).
 */
object ALPushLogger {

    /** Where the push library's log lines go. */
    interface Logger {
        fun log(message: String)
        fun logError(message: String, throwable: Throwable?)
    }

    @Volatile
    private var logger: Logger? = null

    fun initialize(logger: Logger?) {
        this.logger = logger
    }

    fun log(message: String) {
        logger?.log(message)
    }

    fun logError(message: String, throwable: Throwable? = null) {
        logger?.logError(message, throwable)
    }
}
