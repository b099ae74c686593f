package com.norrino.pros.leads.manager.details

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute

import io.reactivex.MaybeEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Callback for the SDS route directions request. */
private class SdsRoutesCallback(
    private val emitter: MaybeEmitter<DirectionsRoute>
) : Callback<DirectionsResponse> {
    override fun onResponse(
        call: Call<DirectionsResponse>,
        response: Response<DirectionsResponse>
    ) {
        // Emit the first route, or complete when there is none.
        val route = response.body()?.routes()?.firstOrNull()
        // Retrofit gives a null body for non-2xx responses, so those also complete empty instead
        // of erroring.
        if (route != null) {
            emitter.onSuccess(route)
        } else {
            emitter.onComplete()
        }
    }

    /**
     * Subscribers never see an error from this callback, only a route or an empty completion.
     */
    override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
        // Request failed: complete without a route.
        emitter.onComplete()
    }
}
