/*
 * Supplies the standard kotlinx.coroutines dispatchers through the DispatcherProvider interface as
 * one shared object.
 */
package com.norrino.library.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DefaultDispatcherProvider : DispatcherProvider {
    /**
     * Each override is a getter that reads a private field declared below. A stored initializer
     * here would run before those fields are set and would hold null.
     */
    override val default: CoroutineDispatcher
        get() = defaultDispatcher

    override val main: MainCoroutineDispatcher
        get() = mainDispatcher

    override val unconfined: CoroutineDispatcher
        get() = unconfinedDispatcher

    override val IO: CoroutineDispatcher
        get() = ioDispatcher

    private val ioDispatcher = Dispatchers.IO

    private val mainDispatcher = Dispatchers.Main

    private val defaultDispatcher = Dispatchers.Default

    private val unconfinedDispatcher = Dispatchers.Unconfined
}
