/*
 * Animates a map position by moving latitude and longitude linearly by the given fraction; at 0.5
 * between latitudes 10 and 20 it returns 15.
 */
package com.norrino.pros.utilities;

import android.animation.TypeEvaluator;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class RouteEvaluator implements TypeEvaluator<LatLng> {

    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        double lat = startValue.getLatitude() + ((endValue.getLatitude() - startValue.getLatitude()) * fraction);
        double lng = startValue.getLongitude() + (fraction * (endValue.getLongitude() - startValue.getLongitude()));
        return new LatLng(lat, lng);
    }
}
