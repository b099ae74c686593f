/*
 * Abstracts the coroutine dispatchers so callers can swap them, for example in tests.
 */
package com.norrino.library.utils

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val default: CoroutineDispatcher
    val main: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
    val IO: CoroutineDispatcher
    /**
     * `io` is an alias that returns `IO`.
     */
    val io: CoroutineDispatcher get() = IO
}
