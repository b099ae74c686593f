/*
 * Enum with three action codes, IMPORT, DELETE and SHOW_DELETE, with no data.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ImportGoogleCode {
    IMPORT,
    DELETE,
    SHOW_DELETE
}
