/*
 * Pairs the destination chosen for a deep link with the original URI string;
 * DeepLinkRouter.followRoute emits these.
 */
package com.norrino.pros.deeplink

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DeepLinkTarget {
    val destination: DeepLinkActivityProvider
    val uri: String
}
