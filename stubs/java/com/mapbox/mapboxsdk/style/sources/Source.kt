// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls.
package com.mapbox.mapboxsdk.style.sources

abstract class Source(val id: String)

class VectorSource(id: String, val url: String) : Source(id)
