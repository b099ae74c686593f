/*
 * Supplies the real coroutine dispatchers for DispatcherProvider2: Dispatchers.Default for
 * background work and Dispatchers.Main for the main thread, read on each access.
 */
package com.norrino.pros.utilities

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DefaultDispatcherProvider2 : DispatcherProvider2 {

    override val default: CoroutineContext
        get() = Dispatchers.Default

    override val main: CoroutineContext
        get() = Dispatchers.Main
}
