/*
 * Holds the next_token value of a templates reply's meta object, which stays null when the key is
 * absent.
 */
package com.twilio.conversations.content

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
internal data class ContentTemplatesMeta(@SerialName("next_token") val nextToken: String? = null)
