/*
 * Relays phone permission events from the shared phone call component to the activity's lead
 * details view model: the request itself and whether it was granted.
 */
package com.norrino.pros.leaddetails

import com.norrino.sharedcomponents.PhoneCallCallback

class LeadDetailsPhoneCallCallback internal constructor(private val activity: LeadDetailsActivity2) : PhoneCallCallback {
    override fun phonePermissionRequested() {
        activity.leadDetailsViewModel.onPhonePermissionRequested()
    }

    override fun phonePermissionResult(isGranted: Boolean) {
        activity.leadDetailsViewModel.onPhonePermissionResult(isGranted)
    }
}
