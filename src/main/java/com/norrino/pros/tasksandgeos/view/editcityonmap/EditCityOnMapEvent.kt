/*
 * Lists the events the edit-on-map screen can emit: error messages, dialer launch, loading state,
 * a map update to a point, zip update success and zip selection.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import com.mapbox.geojson.Point

sealed class EditCityOnMapEvent{
	data object ShowNetworkErrorMessageEvent : EditCityOnMapEvent()
	data object ShowGenericErrorMessageEvent : EditCityOnMapEvent()
	data class ShowCustomErrorMessageEvent(val message: String) : EditCityOnMapEvent()
	data class StartDialerEvent(val number: String) : EditCityOnMapEvent()
	data class LoadingEvent(val show: Boolean) : EditCityOnMapEvent()
	data class UpdateMap(val point: Point) : EditCityOnMapEvent()
	data object ZipCodeUpdateSucceededEvent : EditCityOnMapEvent()
	/**
	 * isRemove chooses removing this zip code rather than adding it.
	 */
	data class SetZipSelectedEvent(val thisZipCodeToAdd: String, val isRemove: Boolean) : EditCityOnMapEvent()
}
