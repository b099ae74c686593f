/*
 * Names the main and default coroutine contexts so code that needs them can be given any
 * implementation, not only the Dispatchers-based one.
 */
package com.norrino.pros.utilities

import kotlin.coroutines.CoroutineContext

interface DispatcherProvider2 {
    val main: CoroutineContext
    val default: CoroutineContext
}
