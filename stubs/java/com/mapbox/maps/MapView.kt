// Stand-in for the Mapbox Maps SDK for Android v10+ (com.mapbox.maps), which the registry does not
// serve: only what the app's view bindings need. The view draws no tiles.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
