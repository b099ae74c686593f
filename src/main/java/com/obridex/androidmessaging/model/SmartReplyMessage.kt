/*
 * Pairs a smart reply's text with an event name; the type is deprecated.
 */
package com.obridex.androidmessaging.model

@Deprecated("Smart replies will be updated in upcoming release under 'AutomatedMessages' feature")
data class SmartReplyMessage(val text: String,
                             val eventName: String
)
