/*
 * Carries message text and its metadata as one Serializable argument.
 */
package com.obridex.androidmessaging.v2.core.data.model

import java.io.Serializable

data class TextMessageArg(val text: String, val metadata: TextMessageMetadata) : Serializable
