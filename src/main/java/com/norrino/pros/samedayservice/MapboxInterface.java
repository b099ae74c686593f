/*
 * Declares two Context-taking requests: routes between two Mapbox Point values, and a geolocation
 * lookup.
 */
package com.norrino.pros.samedayservice;

import android.content.Context;

import com.mapbox.geojson.Point;

public interface MapboxInterface {
    void getRoutes(Context context, Point startPoint, Point endPoint);
    void getGeoLocation(Context context);
}
