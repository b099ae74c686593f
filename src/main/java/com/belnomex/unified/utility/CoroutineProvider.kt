/*
 * Exposes the main, IO and unconfined coroutine dispatchers from one injectable singleton, so code
 * gets them by injection instead of naming Dispatchers directly.
 */
package com.belnomex.unified.utility

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Singleton
class CoroutineProvider @Inject constructor() {

    val main: CoroutineDispatcher = Dispatchers.Main
    val io: CoroutineDispatcher = Dispatchers.IO
    val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
}
