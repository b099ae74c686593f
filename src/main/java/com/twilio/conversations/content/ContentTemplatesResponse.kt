/*
 * Decodes a templates reply into its ContentTemplate list and meta object; neither property has a
 * default, so both keys must be present.
 */
package com.twilio.conversations.content

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
internal data class ContentTemplatesResponse(
    val templates: List<ContentTemplate>,
    val meta: ContentTemplatesMeta
)
