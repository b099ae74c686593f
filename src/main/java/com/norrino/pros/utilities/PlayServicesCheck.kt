package com.norrino.pros.utilities

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Checks that Google Play services are available, which push notifications need.
 */
object PlayServicesCheck {
    private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    /**
     * Returns true when Play services are usable. Otherwise returns false, first showing Google's
     * dialog when the user can fix the problem (install or update).
     */
    @JvmStatic
    fun checkPlayServices(activity: Activity): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(activity)
        if (result != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(result)) {
                availability.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST)?.show()
            }
            return false
        }
        return true
    }
}
