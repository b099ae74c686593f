package com.norrino.pros.utilities

import kotlin.coroutines.CoroutineContext

/**
 * Provider of Coroutine contexts.
 */
interface CoroutineProvider {
    /**
     * Use for IO work.
     */
    val io: CoroutineContext

    /**
     * Use for interacting with the UI.
     */
    val main: CoroutineContext
}
