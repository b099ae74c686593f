/*
 * Reads the view model's phone tracking flag fresh on each call rather than caching it.
 */
package com.norrino.pros.leaddetails

internal class PhoneTrackingEnabledProvider(private val activity: LeadDetailsActivity2) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.leadDetailsViewModel.isPhoneTrackingEnabled()
    }
}
