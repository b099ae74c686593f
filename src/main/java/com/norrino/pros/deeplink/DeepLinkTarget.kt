package com.norrino.pros.deeplink

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DeepLinkTarget {
    val activityProvider: DeepLinkActivityProvider
    val uri: String
}
