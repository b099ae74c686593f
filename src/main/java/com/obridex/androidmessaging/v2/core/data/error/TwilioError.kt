/*
 * Its exception message is metaData.message, or the reason's description when that is empty.
 */
package com.obridex.androidmessaging.v2.core.data.error

class TwilioError(val metaData: TwilioErrorMetaData) : Exception(metaData.message.ifEmpty {
    metaData.reason.description
})
