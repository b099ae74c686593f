/*
 * A fieldless analytics event for a review request, passing only a name and version.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

@Instrumented
class ReviewRequest : SnowplowEvents("review_request", "1-0-0")
