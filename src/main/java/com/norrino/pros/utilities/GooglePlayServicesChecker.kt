/*
 * Checks whether Google Play Services is usable and returns true only on SUCCESS. Otherwise it
 * shows the library's resolution dialog for a user-resolvable error, or only logs, and returns
 * false in both cases.
 */
package com.norrino.pros.utilities

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import timber.log.Timber

/**
 * Warns user if no Google Play Services is available
 */
object GooglePlayServicesChecker {
    /**
     * This request code goes with the error dialog so the activity can recognise the result of the
     * resolution flow.
     */
    private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    fun checkPlayServices(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.showErrorDialogFragment(
                    activity, resultCode,
                    PLAY_SERVICES_RESOLUTION_REQUEST
                )
            } else {
                Timber.i("This device is not supported.")
            }
            return false
        }
        return true
    }
}
