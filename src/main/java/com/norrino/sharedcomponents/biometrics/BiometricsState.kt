/*
 * Bundles biometric enrollment state with whether strong biometric authentication is supported.
 */
package com.norrino.sharedcomponents.biometrics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BiometricsState(
    val enrolledState: EnrolledState,
    val biometricStrongSupported: Boolean,
)
