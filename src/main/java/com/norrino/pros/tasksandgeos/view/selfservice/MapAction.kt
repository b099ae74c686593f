/*
 * Sealed set of map-screen actions, so a when over MapAction can be exhaustive; some variants
 * carry a list position, a Point, AlertData or a refresh flag.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.mapbox.geojson.Point
import com.norrino.pros.profile.overview.AlertData

sealed class MapAction {
    data class MoveTo(val position: Int) : MapAction()
    data object OnCallClicked : MapAction()
    data object ZoomIn : MapAction()
    data object ZoomOut : MapAction()
    data class FlyTo(val point: Point) : MapAction()
    data class OnBackPressed(val refreshScreen: Boolean) : MapAction()
    data class ShowDialog(val alertData: AlertData) : MapAction()
}
