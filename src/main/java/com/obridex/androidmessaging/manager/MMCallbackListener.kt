/*
 * Success and error callback; the contravariant T lets a listener for a supertype accept subtype
 * results.
 */
package com.obridex.androidmessaging.manager

import com.twilio.util.ErrorInfo

interface MMCallbackListener<in T> {
    fun onSuccess(result: T)

    fun onError(errorInfo: ErrorInfo)
}
