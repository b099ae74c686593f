package com.pelvatia.sp.feature.registration.domain

/**
 * No op action for the registration success screen.
 */
internal object RegistrationSuccessNoOpAction : () -> Unit {
    /**
     * Does nothing when invoked. It serves as a completion with no follow-up step.
     */
    override fun invoke() {
    }
}
