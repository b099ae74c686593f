package com.obridex.androidmessaging.data.error

import java.io.IOException

/**
 * Error that indicate that downloading media failed for some reason.
 *
 * @param cause The underlying exception.
 */
public class MediaDownloadFailed(cause: Throwable) : IOException(cause)
