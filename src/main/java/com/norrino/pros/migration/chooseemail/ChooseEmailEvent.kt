/*
 * A closed set of one-off events for the email-choosing screen: moving to the inbox check,
 * validation or generic errors, the valid and empty email states, and a log-out path.
 */
package com.norrino.pros.migration.chooseemail

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class ChooseEmailEvent {
    data object NavigateToCheckInboxScreen : ChooseEmailEvent() {
        override fun toString() = "NavigateToCheckInboxScreen"
    }

    data object ShowEmailValidationError : ChooseEmailEvent() {
        override fun toString() = "ShowEmailValidationError"
    }

    data object ShowGenericError : ChooseEmailEvent() {
        override fun toString() = "ShowGenericError"
    }

    data object EmailIsValid : ChooseEmailEvent() {
        override fun toString() = "EmailIsValid"
    }

    data object EmailIsEmpty : ChooseEmailEvent() {
        override fun toString() = "EmailIsEmpty"
    }

    data object ProceedToLogOutFlow : ChooseEmailEvent() {
        override fun toString() = "ProceedToLogOutFlow"
    }
}
