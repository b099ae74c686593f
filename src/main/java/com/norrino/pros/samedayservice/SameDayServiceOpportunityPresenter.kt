/*
 * Declares what the opportunity screen's presenter must handle. It is tied to
 * SameDayServiceOpportunityView through BottomNavPresenter and also acts as the appointment-time
 * adapter's click listener, so one object receives map, lead, view and permission calls.
 */
package com.norrino.pros.samedayservice

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import java.util.Date

interface SameDayServiceOpportunityPresenter : BottomNavPresenter<SameDayServiceOpportunityView>,
    PotentialLeadAppointmentTimeRVAdapter.AppointmentTimeClickListener {
    // Location Ops
    fun onMapReady(mapboxMap: MapboxMap)
    fun updateMapForSpLocation(latitude: Double, longitude: Double)
    fun updateMapForSrLocation(latitude: Double, longitude: Double)
    fun notInterestedButtonClicked()

    // Lead Ops
    fun getPotentialLeadInfo()
    fun onViewResumed()
    fun updateToNotToday()
    fun onViewDetailsClicked()
    /**
     * Takes the chosen slot as a Date, the same type the view's confirm dialog receives.
     */
    fun confirmAppointment(appointmentTime: Date)
    fun declineAppointment()

    // View Ops
    fun verifySafeSrCoordinates()
    fun updateLocation()
    fun notInterestedDetailsButtonClicked()
    // Permissions Ops
    fun checkLocationPermission()
}
