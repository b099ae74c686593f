/*
 * Returns Dispatchers.Unconfined for both main and io, so coroutines start on the calling thread
 * instead of switching dispatchers.
 */
package com.norrino.pros.utilities

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal class UnconfinedCoroutineProvider : CoroutineProvider {
    override val main: CoroutineContext
        get() = Dispatchers.Unconfined
    override val io: CoroutineContext
        get() = Dispatchers.Unconfined
}
