/*
 * Sealed set of map events: zoom in, zoom out and back press.
 */
package com.norrino.pros.leaddetails.data

sealed class MapEvent {
    data object ZoomIn : MapEvent()
    data object ZoomOut : MapEvent()
    data object OnBackPressed : MapEvent()
}
