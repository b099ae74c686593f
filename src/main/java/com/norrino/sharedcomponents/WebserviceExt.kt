package com.norrino.sharedcomponents

import java.util.concurrent.CancellationException
import timber.log.Timber

/*
* Use this utility call instead of runCatching so failures are logged with Timber.
* Cancellation is rethrown instead of being captured in the result.
*/
suspend inline fun <T> runApiCall(crossinline call: suspend () -> T): Result<T> =
  runCatching { call() }.onFailure { if (it is CancellationException) throw it else Timber.e(it) }
