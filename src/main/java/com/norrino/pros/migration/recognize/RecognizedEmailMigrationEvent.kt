/*
 * Sealed set of one-shot signals the view model emits on its event flow for the screen to act on.
 */
package com.norrino.pros.migration.recognize

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class RecognizedEmailMigrationEvent {
    data object NavigateToForgotPasswordScreen : RecognizedEmailMigrationEvent()

    data object Finish : RecognizedEmailMigrationEvent()

    data object CallSupport : RecognizedEmailMigrationEvent()
}
