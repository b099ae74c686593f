package com.obridex.androidmessaging.data.error

import java.io.IOException

/**
 * Error that indicate that fetching the media URL failed for some reason.
 *
 * @param cause The underlying exception.
 */
public class FetchMediaUrlFailed(cause: Throwable) : IOException(cause)
