// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. A marker image.
package com.mapbox.mapboxsdk.annotations

import android.graphics.Bitmap

class Icon(val id: String, val bitmap: Bitmap?)
