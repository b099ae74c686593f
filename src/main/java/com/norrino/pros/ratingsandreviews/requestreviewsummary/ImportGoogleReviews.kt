/*
 * Lists the three states the Google reviews section can show.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ImportGoogleReviews {
    SHOW_IMPORT, SHOW_DELETE, UNKNOWN
}
