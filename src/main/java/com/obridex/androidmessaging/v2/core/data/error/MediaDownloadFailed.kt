/*
 * Wraps any cause as an IOException, whose message becomes cause.toString().
 */
package com.obridex.androidmessaging.v2.core.data.error

import java.io.IOException

class MediaDownloadFailed(cause: Throwable) : IOException(cause)
