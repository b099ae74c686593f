/*
 * A three-way answer to whether biometrics were enrolled, including never asked.
 */
package com.norrino.sharedcomponents.biometrics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class EnrolledState {
    YES, NO, NOT_ASKED;

}
