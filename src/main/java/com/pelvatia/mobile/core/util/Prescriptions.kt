package com.pelvatia.mobile.core.util

import com.pelvatia.mobile.core.CoreAppLog

import rx.Subscription

fun Subscription.safeUnsubscribe() {
    if (!isUnsubscribed) {
        unsubscribe()
    }
}

/**
 * Logs, then rethrows. Checked exceptions are wrapped in RuntimeException so callers need not
 * declare them.
 */
fun onErrorLogAndRethrow(t: Throwable) {
    CoreAppLog.e(t)
    when (t) {
        is RuntimeException -> throw t
        is Error -> throw t
        else -> throw RuntimeException(t)
    }
}

/**
 * Wrap a potentially null object and execute doThis on it if it's not null
 * Example of use
 *
 * val str: String? = "hello"
 * val result = str.ifNotNull { "$it world!" }
 *
 * result will equal "hello world!"
 */
inline fun <T, R> T?.ifNotNull(doThis: T.() -> R) : R? {
    return if (this != null) doThis() else null
}
