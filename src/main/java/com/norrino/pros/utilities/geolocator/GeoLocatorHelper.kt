/*
 * Turns an address string into a Mapbox point through the injected Geocoder, offered as a blocking
 * call, an RxJava Single and a Kotlin Flow. Each path asks for at most one match, takes the first
 * result's longitude and latitude, and wraps them in a LocationResult with isPrecise set to false.
 * When no geocoder is present or no match comes back, the failure surfaces as a plain Throwable.
 * The Flow goes through a suspending helper: on API 33 and up it hands the lookup to a listener
 * that resumes the coroutine, and on older versions it runs the blocking lookup inline.
 */
package com.norrino.pros.utilities.geolocator

import android.annotation.TargetApi
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.mapbox.geojson.Point
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

@Singleton
class GeoLocatorHelper @Inject constructor(
    private val coder: Geocoder
) {

    /**
     * Blocks the calling thread for the whole lookup, so it should not be called on the main
     * thread.
     */
    fun geocodeAddress(addressData: String): LocationResult {
        if (!Geocoder.isPresent()) {
            throw Throwable("Geocoder not available")
        }

        val responseList = coder.getFromLocationName(addressData, 1)
        if (responseList.isNullOrEmpty()) {
            throw Throwable("Location response is empty")
        }

        val response = responseList.first()
        // Mapbox points take longitude first, the reverse of the latitude-then-longitude order.
        val point = Point.fromLngLat(response.longitude, response.latitude)

        return LocationResult(point, false)
    }

    /**
     * A Throwable thrown inside this block propagates to the caller as the coroutine's failure.
     */
    private suspend fun geocodeSuspendImpl(
        addressData: String
    ): LocationResult = suspendCancellableCoroutine { continuation ->
        if (!Geocoder.isPresent()) {
            throw Throwable("Geocoder not available")
        }

        // API 33+ offers an asynchronous lookup; older versions block on the call
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            coder.getFromLocationName(
                addressData,
                1,
                GeocodeContinuationListener(continuation)
            )
        } else {
            // This branch blocks whatever thread the flow is collected on, because the flow does
            // not switch dispatchers.
            val responseList = coder.getFromLocationName(addressData, 1)
            if (responseList.isNullOrEmpty()) {
                throw Throwable("Location response is empty")
            }

            val response = responseList.first()
            val point = Point.fromLngLat(response.longitude, response.latitude)

            continuation.resume(LocationResult(point, false))
        }
    }

    /**
     * Cold flow: each collection starts a fresh lookup and emits one result or fails.
     */
    fun getMapLocationFlow(addressData: String): Flow<LocationResult> = flow {
        emit(geocodeSuspendImpl(addressData))
    }

    fun geocodeAddressSingle(addressData: String): Single<LocationResult> {
        // fromCallable defers the lookup until subscription and turns any thrown Throwable into
        // onError.
        return Single.fromCallable {
            if (!Geocoder.isPresent()) {
                throw Throwable("Geocoder not available")
            }

            val responseList = coder.getFromLocationName(addressData, 1)
            if (responseList.isNullOrEmpty()) {
                throw Throwable("Location response is empty")
            }

            val response = responseList.first()
            val point = Point.fromLngLat(response.longitude, response.latitude)
            LocationResult(point, false)
        }
    }

    /**
     * GeocodeListener exists only from API 33, and this class is built only inside the branch
     * guarded by that version check.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private class GeocodeContinuationListener(
        private val continuation: CancellableContinuation<LocationResult>
    ) : Geocoder.GeocodeListener {
        override fun onGeocode(responseList: MutableList<Address>) {
            if (responseList.isEmpty()) {
                // The isActive check skips resuming once the coroutine has been cancelled or
                // already completed.
                if (continuation.isActive) {
                    continuation.resumeWithException(Throwable("Location response is empty"))
                }
                return
            }
            val response = responseList.first()
            val point = Point.fromLngLat(response.longitude, response.latitude)
            if (continuation.isActive) {
                continuation.resume(LocationResult(point, false))
            }
        }

        override fun onError(errorMessage: String?) {
            if (continuation.isActive) {
                // A null errorMessage yields a Throwable with no message.
                continuation.resumeWithException(Throwable(errorMessage))
            }
        }
    }
}
