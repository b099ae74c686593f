/*
 * Turns an SDK ErrorInfo into a TwilioError, copying the reason's name, description and value
 * along with code, status and message.
 */
package com.obridex.androidmessaging.v2.core.data.error

import com.twilio.util.ErrorInfo

internal fun ErrorInfo.toTwilioError(): TwilioError {
    return TwilioError(
        TwilioErrorMetaData(
            TwilioErrorReason(
                reason.name,
                reason.description,
                reason.value
            ),
            code,
            status,
            message,
        )
    )
}
