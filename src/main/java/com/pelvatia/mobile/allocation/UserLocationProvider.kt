/*
 * Exposes device location from the fused location client as RxJava observables. The last known fix
 * comes through the Task adapter. A fresh fix comes from a short run of balanced-power updates,
 * and that stream yields at most one location that is within the given accuracy radius.
 */
package com.pelvatia.mobile.allocation

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import io.reactivex.Observable

class UserLocationProvider(private val fusedLocationProviderClient: FusedLocationProviderClient) {

    fun getLastKnownLocation(): Observable<Location> =
        fusedLocationProviderClient.lastLocation.toObservable()

    @JvmOverloads
    fun getCurrentLocation(accuracyInMeters: Int = 1000, intervalDuration: Long = 1000, updateCount: Int = 5) =
        Observable.create<Location> { emitter ->
            val req = LocationRequest.create().apply {
                interval = intervalDuration
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                numUpdates = updateCount
            }

            var received = 0

            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)

                    emitter.onNext(locationResult.lastLocation!!)
                    // Completes after updateCount results; with the defaults, five updates at
                    // one-second intervals end the stream even if none passes the accuracy filter.
                    if (++received >= updateCount) emitter.onComplete()
                }
            }
            // Disposing, including when firstElement takes its first match, removes the update
            // callback.
            emitter.setCancellable { fusedLocationProviderClient.removeLocationUpdates(callback) }
            fusedLocationProviderClient.requestLocationUpdates(req, callback, Looper.getMainLooper())
        }.filter { it.accuracy < accuracyInMeters }
            .firstElement()
            .toObservable()
}
