/*
 * Accepts a String and does nothing with it, so invoking it never has any effect.
 */
package com.pelvatia.sp.feature.registration.domain

internal object CreateServiceProviderIgnore : (String) -> Unit {
    override fun invoke(sessionId: String) {
        /* No-op */
    }
}
