package com.pelvatia.mobile.core

/**
 * The library's error log; the app hands it a Logger at start.
 */
object CoreAppLog {

    interface Logger {
        fun e(throwable: Throwable)
        fun e(message: String, throwable: Throwable)
    }

    private var logger: Logger? = null

    fun initialize(logger: Logger) {
        this.logger = logger
    }

    fun e(throwable: Throwable) {
        logger?.e(throwable)
    }

    fun e(message: String, throwable: Throwable) {
        logger?.e(message, throwable)
    }
}
