/*
 * Accepts a String result and ignores it, so nothing happens.
 */
package com.pelvatia.sp.feature.registration.domain

/**
 * A no-op action.
 */
internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(result: String) {
    }
}
