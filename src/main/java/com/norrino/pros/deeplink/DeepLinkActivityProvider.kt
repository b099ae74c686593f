/*
 * Names the Activity class a deep-link destination opens; DeepLinkTarget exposes one of these as
 * its destination.
 */
package com.norrino.pros.deeplink

import android.app.Activity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DeepLinkActivityProvider {
    val activityClass: Class<out Activity>
}
