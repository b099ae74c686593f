/*
 * Wraps any cause as an IOException, whose message becomes cause.toString().
 */
package com.obridex.androidmessaging.v2.core.data.error

import java.io.IOException

class FetchMediaUrlFailed(cause: Throwable) : IOException(cause)
