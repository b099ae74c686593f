/*
 * Describes a deep-link-opened event whose properties carry spId and url; spId falls back to 0
 * when omitted.
 */
package com.norrino.pros.analytics.deeplink

import com.norrino.pros.analytics.DeepLinkEventLogger

class DeepLinkActionMetric(val spId: Long = 0L, val url: String): DeepLinkEventLogger {
    override val deepLinkEvent = "Deep Link Opened"
    override val properties: MutableMap<String, Any> =
        mutableMapOf("spId" to spId, "url" to url)
}
