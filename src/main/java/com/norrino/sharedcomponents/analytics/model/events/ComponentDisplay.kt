/*
 * A fieldless analytics event for a displayed component; it passes only a name and version to
 * SnowplowEvents.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class ComponentDisplay : SnowplowEvents("component_display", "1-0-0")
