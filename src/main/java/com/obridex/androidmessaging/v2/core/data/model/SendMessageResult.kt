/*
 * Send outcome: the message sid when sent, or the failure cause.
 */
package com.obridex.androidmessaging.v2.core.data.model

interface SendMessageResult {
    data class Sent(val messageSid: String) : SendMessageResult
    data class Failed(val cause: Throwable) : SendMessageResult
}
