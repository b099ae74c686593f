/*
 * Bridges Mapbox's callback APIs into simpler forms: one waits for both the map and its style
 * before handing over the map, the other wraps an enqueued geocoding request in an RxJava Single.
 */
package com.norrino.pros.utilities.kotlinextensions

import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import io.reactivex.Single
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun MapView.getMapAsync(style: String, callback: (MapboxMap) -> Unit) {
    getMapAsync { map ->
        map.setStyle(style) {
            callback(map)
        }
    }
}

fun MapboxGeocoding.get(): Single<GeocodingResponse> {
    return Single.create { emitter ->
        enqueueCall(object : Callback<GeocodingResponse> {
            override fun onFailure(call: Call<GeocodingResponse>, t: Throwable) {
                emitter.onError(t)
            }

            override fun onResponse(
                call: Call<GeocodingResponse>,
                response: Response<GeocodingResponse>
            ) {
                // A response with no body, such as an error status, becomes an IOException
                // carrying the HTTP code and message.
                val body = response.body()
                if (body != null) {
                    emitter.onSuccess(body)
                } else {
                    emitter.onError(IOException("HTTP ${response.code()} ${response.message()}"))
                }
            }

        })
    }
}
