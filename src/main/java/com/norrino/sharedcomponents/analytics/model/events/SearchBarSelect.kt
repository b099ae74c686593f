/*
 * A fieldless analytics event for selecting the search bar, passing only a name and version.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class SearchBarSelect : SnowplowEvents("search_bar_select", "1-0-0")
