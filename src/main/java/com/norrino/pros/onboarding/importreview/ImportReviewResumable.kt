/*
 * Declares a single onResume callback for import review components to implement.
 */
package com.norrino.pros.onboarding.importreview

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ImportReviewResumable {
    fun onResume()
}
