/*
 * A fieldless analytics event for an attached photo; the name it passes to SnowplowEvents is
 * photo_attach.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class PhotoAttached : SnowplowEvents("photo_attach", "1-0-0")
