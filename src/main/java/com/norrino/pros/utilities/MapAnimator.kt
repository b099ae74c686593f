/*
 * Draws a route on a Mapbox map as a polyline that grows point by point. animateRoute clears the
 * previous run, adds a one-point polyline and starts an ObjectAnimator whose frames call
 * setRouteIncreaseForward, which appends each animated LatLng. The shared instance from
 * getInstance keeps the polyline and animator set between calls, so each new route replaces the
 * last one.
 */
package com.norrino.pros.utilities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator

import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapAnimator private constructor() {
    private lateinit var optionsForeground: PolylineOptions
    private var foregroundPolyline: Polyline? = null
    private var firstRunAnimSet: AnimatorSet? = AnimatorSet()

    fun animateRoute(googleMap: MapboxMap, jobRoute: Array<LatLng>, lineColor: Int) {
        // Stop and detach the previous run first; otherwise its animator would keep calling
        // setRouteIncreaseForward and append old route points to the new polyline.
        if (firstRunAnimSet == null) {
            firstRunAnimSet = AnimatorSet()
        } else {
            firstRunAnimSet?.removeAllListeners()
            firstRunAnimSet?.end()
            firstRunAnimSet?.cancel()
            firstRunAnimSet = AnimatorSet()
        }

        // Remove the previous route line so only one is on the map.
        if (foregroundPolyline != null) {
            foregroundPolyline?.remove()
        }

        // Precondition: jobRoute needs at least one point. The line starts with only the first
        // point, and the animator adds the rest.
        optionsForeground = PolylineOptions().add(jobRoute[0]).color(lineColor).width(5f)
        foregroundPolyline = googleMap.addPolyline(optionsForeground)

        val valueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), lineColor)
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.duration = 1200
        valueAnimator.addUpdateListener { animation ->
            if (foregroundPolyline != null) {
                foregroundPolyline?.setColor(animation.animatedValue as Int)
            }
        }

        // The property name resolves by reflection to setRouteIncreaseForward, so renaming that
        // setter stops the line from growing; the route points serve as keyframes.
        val forwardsAnimator = ObjectAnimator.ofObject(
            this@MapAnimator,
            "routeIncreaseForward",
            RouteEvaluator(),
            *jobRoute
        )
        forwardsAnimator.interpolator = AccelerateDecelerateInterpolator()
        forwardsAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        forwardsAnimator.duration = 1600
        firstRunAnimSet?.play(forwardsAnimator)
        firstRunAnimSet?.start()
    }

    // Invoked by the "routeIncreaseForward" ObjectAnimator through its property name
    fun setRouteIncreaseForward(endLatLng: LatLng) {
        // Each frame reads the current points, appends the new one and sets them again; with no
        // polyline every step is skipped.
        val latLngList = foregroundPolyline?.points
        latLngList?.add(endLatLng)
        foregroundPolyline?.setPoints(latLngList ?: ArrayList())
    }

    companion object {
        private var mapAnimator: MapAnimator? = null

        fun getInstance(): MapAnimator {
            if (mapAnimator == null) {
                mapAnimator = MapAnimator()
            }
            return mapAnimator!!
        }
    }
}
