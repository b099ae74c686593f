/*
 * Runs the same-day service lead screen: it checks the opening token, loads the lead once the map
 * is ready, then drives the view's countdown, map markers, route line and accept or decline calls.
 * The lead details are shared state: they are stored on load and later read by the map, location,
 * accept and decline paths. The order of calls is attachView, then the view's map request, then
 * onMapReady, which calls getPotentialLeadInfo. The load result then starts geocoding or marker
 * placement, the location permission check and the countdown. RxJava work runs on the io or
 * computation scheduler, delivers results on the ui scheduler, and goes into the base class
 * disposables.
 */
package com.norrino.pros.samedayservice

import android.annotation.SuppressLint
import android.location.Location
import android.net.Uri
import android.text.Spanned
import android.view.Gravity

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.opportunitycenter.OppCenterManager
import com.norrino.pros.samedayservice.models.SameDayServiceLeadDetails
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DefaultDateUtility
import com.norrino.pros.utilities.HtmlParser
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.utilities.SimpleDateUtilities
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.logActivities
import com.norrino.pros.webservice.models.ApiResponse

import io.reactivex.Observable

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

/**
 * Presenter whose three boolean flags only choose which analytics event attachView logs. sdsToken
 * identifies the lead; a missing or empty token stops the screen at the error view before any map
 * or network work starts.
 */
class DefaultSameDayServiceOpportunityPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    internal val leadDetailsManager: LeadDetailsManager,
    private val oppCenterManager: OppCenterManager,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val dateUtility: DefaultDateUtility,
    private val isAnAppInterrupt: Boolean,
    private val isFromPushNotification: Boolean,
    private val isFromOppCenter: Boolean,
    private val action: String?,
    private val data: Uri?,
    private val sdsToken: String?,
    private val crashlytics: FirebaseCrashlytics,
    private val eventLogger: EventLogger,
    private val resourceProvider: ResourceProvider,
    private val htmlParser: HtmlParser<Spanned>,
    private val keyValueStore: KeyValueStore
) : BaseBottomNavPresenter<SameDayServiceOpportunityView>(managerFactory, schedulerProvider, coroutineProvider),
    SameDayServiceOpportunityPresenter {
    /**
     * Lead from the last successful load, or null until then; most later methods force-unwrap it,
     * so they must only run after a lead has loaded.
     */
    private var sameDayServiceLeadDetails: SameDayServiceLeadDetails? = null
    /**
     * Token for the pending current-location request; updateLocation cancels it before starting
     * another, so an older fix cannot arrive after a newer request.
     */
    var cancellationTokenSource: CancellationTokenSource? = null
    /**
     * Set by updateLocation from the first appointment time. It chooses the too-slow body text and
     * whether drive time goes to the confirmation screen; it stays false until updateLocation
     * runs.
     */
    private var isToday = false
    /**
     * Wall-clock time at which the whole response window would have begun, worked back from the
     * remaining seconds, so elapsed time covers the full window and not just the time this screen
     * has been open.
     */
    private var timerStartTimeInMillis: Long = 0
    private var userStartTimeInMillis: Long = 0
    private var mapboxMap: MapboxMap? = null
    /**
     * Whole minutes of driving from the last route received; it stays 0 when no route has arrived.
     */
    private var driveTimeMinutes = 0
    /**
     * Set only once the location permission check finds the permission granted; updateLocation
     * needs it before it asks for the device location.
     */
    private var locationPermissionAccepted = false
    /**
     * Set when the user is sent to enable location outside the app, so onViewResumed knows to
     * check the permission once more on return.
     */
    private var isRequestingLocationPermission = false

    /**
     * Keeps the opportunity center item selected in the bottom navigation while this screen is
     * shown.
     */
    override val bottomNavItemId: Int get() = R.id.action_opp_center

    /**
     * Logs one entry event by source: interrupt first, then push, then SMS link when the screen
     * did not come from the opportunity center. A null or empty token records diagnostics and
     * shows the error view. Otherwise the view is set up and the map is requested, and the lead
     * load waits for onMapReady.
     */
    override fun attachView(mvpView: SameDayServiceOpportunityView) {
        super.attachView(mvpView)
        if (isAnAppInterrupt) {
            eventLogger.event("SDS App Interrupt")
            // Only the interrupt entry plays a sound; the other entry sources just log their
            // event.
            view?.playSound()
        } else if (isFromPushNotification) {
            eventLogger.event("SDS Push Opened")
        } else if (!isFromOppCenter) {
            eventLogger.event("SDS SMS Link Opened")
        }
        if (sdsToken.isNullOrEmpty()) {
            // Logs the activity trail first so that the recorded exception below has that context
            // attached in crash reports.
            crashlytics.logActivities(managerFactory.app)
            val appCrashlytics = ManagerFactory.Util.getInstance().crashlytics
            appCrashlytics.log("SDS intent action: $action, data: $data, token: $sdsToken, interrupt: $isAnAppInterrupt, push: $isFromPushNotification, oppCenter: $isFromOppCenter")
            appCrashlytics.recordException(RuntimeException("SDS token is null/empty! Activity and intent data has been logged."))
            view?.showErrorView()
        } else {
            view?.setClickListeners()
            view?.init()
            view?.getMapAsync()
        }
    }

    /**
     * Runs the permission check again only after the enable-location dialog sent the user away.
     * The flag is cleared first so later resumes do not ask again.
     */
    override fun onViewResumed() {
        if (isRequestingLocationPermission) {
            isRequestingLocationPermission = false
            checkLocationPermission()
        }
    }

    private fun showExpiredView() {
        eventLogger.onPageView("SDS Expired Lead")
        eventLogger.event("SDS Opportunity Lead Expired: Expiration")
        view?.showExpiredView()
    }

    /**
     * The body text depends on isToday, so a lead where updateLocation never ran gets the
     * future-day wording.
     */
    private fun showTooSlowView() {
        eventLogger.onPageView("SDS Too Slow Joe")
        eventLogger.event("SDS Opportunity Lead Expired: Too Slow")
        view?.showTooSlowView(resourceProvider.getString(if (isToday) R.string.sds_same_day_too_slow_body else R.string.sds_future_day_too_slow_body))
    }

    private fun showErrorView() {
        eventLogger.event("SDS Opportunity Lead Expired: Error")
        view?.showErrorView()
    }

    /**
     * Reuses the error view with the too-slow title and a consumer-cancelled message; it is
     * reached from a 409 on load or sub status 10 on accept.
     */
    private fun showConsumerCancelledView() {
        eventLogger.event("SDS Consumer Cancel")
        view?.showErrorView(resourceProvider.getString(R.string.ol_too_slow_title), resourceProvider.getString(R.string.sameday_consumer_cancelled_message))
    }

    /**
     * Gets the potential SP job lead and updates the UI accordingly based on the result.
     */
    override fun getPotentialLeadInfo() {
        // Any token containing "demo" skips the network and loads the embedded sample lead, so the
        // screen can be shown without a live lead.
        if (sdsToken != null && sdsToken.contains("demo")) {
            val demoLead = MoshiHelper.moshi.adapter(SameDayServiceLeadDetails::class.java).fromJson(demoPotLeadWGeoCode)
            onGetPotentialLeadSuccess(demoLead!!)
        } else {
            // The force-unwrap relies on attachView having stopped null tokens before the map was
            // requested.
            disposables.add(leadDetailsManager.getSdsLeadInfo(sdsToken!!)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ potentialSpLead: SameDayServiceLeadDetails ->
                    onGetPotentialLeadSuccess(
                        potentialSpLead
                    )
                }) { throwable: Throwable -> onGetPotentialLeadFailed(throwable) })
        }
    }

    /**
     * Uses the service request coordinates as they are when both are non-zero. When they are
     * missing or either is exactly 0.0, the ZIP code is geocoded, limited to the US. On a result
     * the home marker is placed at the first feature's center.
     */
    override fun verifySafeSrCoordinates() {
        Timber.d("verifySafeSrCoordinates")
        val srLocation = Utility.determineServiceRequestLatLng(sameDayServiceLeadDetails)
        if (srLocation == null || srLocation.latitude == 0.0 || srLocation.longitude == 0.0) {
            // Use Mapbox geocoding of the ZIP code to get the latitude and longitude
            val geocodingClient = MapboxGeocoding.builder()
                .accessToken(resourceProvider.getString(R.string.mapbox_access_token))
                .country("us")
                .query(sameDayServiceLeadDetails?.consumerZip ?: "")
                .build()
            // The callback runs asynchronously after the request completes, so the lead fields are
            // written later than this method returns.
            geocodingClient.enqueueCall(object : Callback<GeocodingResponse?> {
                override fun onResponse(
                    call: Call<GeocodingResponse?>, response:
                    Response<GeocodingResponse?>
                ) {
                    val results = response.body()
                    // Only the first feature is used; its center point becomes the precise
                    // latitude and longitude.
                    if (results != null && results.features().size > 0) {
                        val firstResultPoint = results.features()[0].center()
                        Timber.d("RESPONSE FROM reverse geocoding for SR: %s, %s", firstResultPoint?.latitude(),
                            firstResultPoint?.longitude())
                        sameDayServiceLeadDetails!!.preciseLatitude = firstResultPoint?.latitude() ?: -9999.0
                        sameDayServiceLeadDetails!!.preciseLongitude = firstResultPoint?.longitude() ?: -9999.0
                        // Routing is started again here because the lead now has geocoded
                        // coordinates, and the home marker follows.
                        updateLocation()
                        updateMapForSrLocation(sameDayServiceLeadDetails!!.preciseLatitude,
                            sameDayServiceLeadDetails!!.preciseLongitude)
                    } else {
                        // Invalid if we got here.
                        sameDayServiceLeadDetails!!.preciseLatitude = -9999.0
                        sameDayServiceLeadDetails!!.preciseLongitude = -9999.0
                    }
                }

                // A failed geocode request stores the same -9999.0 pair as an empty result, and no
                // marker is added.
                override fun onFailure(call: Call<GeocodingResponse?>, throwable: Throwable) {
                    sameDayServiceLeadDetails!!.preciseLatitude = -9999.0
                    sameDayServiceLeadDetails!!.preciseLongitude = -9999.0
                }
            })
        } else {
            updateMapForSrLocation(srLocation.latitude, srLocation.longitude)
        }
    }

    /**
     * Get Service Professional's current location, and then get directions to SR and update the Map
     * UI with the results.
     */
    override fun updateLocation() {
        // Acts only when the first appointment time is today. With permission granted it asks for
        // a fresh high-accuracy fix. It draws just the pro's marker when the service request
        // coordinates are unusable, and otherwise requests a route. Without permission the map
        // switches to the not-today state.
        Timber.d("updateLocation")
        cancellationTokenSource?.cancel()

        // The service request location is read once here, before the asynchronous location
        // callback, and that callback uses this value.
        val srLocation = Utility.determineServiceRequestLatLng(sameDayServiceLeadDetails)
        // Uses only the first appointment time, so a list that starts with today counts as
        // same-day even if later slots are on another day.
        isToday = SimpleDateUtilities.isToday(sameDayServiceLeadDetails?.apptTimes!![0])

        if (isToday) {
            if (locationPermissionAccepted) {
                cancellationTokenSource = CancellationTokenSource()
                // A null location means no fix was available. In that case nothing is drawn and no
                // route is requested.
                fusedLocationProviderClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY,
                    cancellationTokenSource!!.token).addOnSuccessListener { spLocation: Location? ->
                    // No current location is available
                    if (spLocation == null) return@addOnSuccessListener
                    // Verify the SR Lat/Lng is valid before routing
                    if (srLocation == null || srLocation.latitude == 0.0 || srLocation.longitude == 0.0) {
                        // If the SR lat/lng is invalid, just post the Service Pro's location and skip getting the routes
                        updateMapForSpLocation(spLocation.latitude, spLocation.longitude)
                    } else {
                        val origin = Point.fromLngLat(spLocation.longitude, spLocation.latitude)
                        val destination = Point.fromLngLat(srLocation.longitude, srLocation.latitude)
                        // Every outcome ends in onGetRoutesComplete. A route passes it on; an
                        // error is logged and passes null; completing with no route also passes
                        // null. So the markers and camera update happen even without a route line.
                        disposables.add(leadDetailsManager.getSdsRoutes(origin, destination)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .subscribe({ directionsRoute: DirectionsRoute? -> onGetRoutesComplete(directionsRoute) },
                                { throwable: Throwable? ->
                                    Timber.e(throwable)
                                    onGetRoutesComplete(null)
                                }) { onGetRoutesComplete(null) })
                    }
                }
            } else {
                updateToNotToday()
            }
        }
    }

    /**
     * Adds a home marker at the given point and centers the camera there at the default zoom.
     * Nothing happens while no map has been set, and earlier markers are kept.
     */
    override fun updateMapForSrLocation(latitude: Double, longitude: Double) {
        Timber.v("updateMapForSrLocation: $latitude, $longitude")
        val latLng = LatLng(latitude, longitude)
        val homeIcon = IconFactory.getInstance(managerFactory.app)
            .fromResource(R.drawable.map_home_shadow_40)
        mapboxMap?.let {
            it.addMarker(MarkerOptions().position(latLng).title("").icon(homeIcon))
            it.moveCamera(
                CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLng).zoom(DEFAULT_MAP_ZOOM.toDouble()).build())
            )
        }
    }

    /**
     * Same as the service request version but with the dot icon for the pro, used when routing is
     * skipped.
     */
    override fun updateMapForSpLocation(latitude: Double, longitude: Double) {
        Timber.v("updateMapForSpLocation: $latitude, $longitude")
        val latLng = LatLng(latitude, longitude)
        val spIcon = IconFactory.getInstance(managerFactory.app)
            .fromResource(R.drawable.map_dot_shadow)
        mapboxMap?.let { map ->
            map.addMarker(MarkerOptions().position(latLng).title("").icon(spIcon))
            map.moveCamera(
                CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(latLng).zoom(DEFAULT_MAP_ZOOM.toDouble()).build())
            )
        }
    }

    override fun updateToNotToday() {
        view?.updateToNotToday()
    }

    /**
     * When permission is missing: if the system says to show a rationale, or the app has never
     * asked, the friendly prompt is shown and its callback records that the app has asked.
     * Otherwise the user is sent to the enable-location dialog, and onViewResumed checks again on
     * return. When permission is granted, routing starts.
     */
    override fun checkLocationPermission() {
        val hasLocationPermission = Utility.hasLocationPermission(managerFactory.app)
        if (!hasLocationPermission) {
            if (view?.shouldShowRequestPermissionRationale() == true || !keyValueStore.get(HAS_REQUESTED_LOCATION_PERMISSION, false)) {
                view?.showNiceAskLocationPermissionDialog { keyValueStore.put(HAS_REQUESTED_LOCATION_PERMISSION, true) }
            } else {
                view?.showEnableLocationFeatureDialog { isRequestingLocationPermission = true }
            }
        } else {
            locationPermissionAccepted = true
            updateLocation()
        }
    }

    /**
     * The SP has chosen their appointment time.
     * Tell the backend the lead is accepted, and if successful load the lead and navigate to the confirmation page.
     *
     * @param appointmentTime The [Date] chosen
     */
    override fun confirmAppointment(appointmentTime: Date) {
        // The expiration time string is sent back as the lead's timestamp; accept and decline both
        // force-unwrap it.
        val createdTimeInDateString = sameDayServiceLeadDetails!!.leadExpirationTime
        // Shows a loading dialog on subscribe. It accepts the lead, then loads the created lead by
        // the appointment's lead id. Accept errors go to onConfirmAppointmentFailed through the
        // doOnError placed before flatMap. Lead-load errors go to onGetLeadFailed. The empty
        // subscribe handlers exist because errors are handled in those doOnError steps.
        disposables.add(leadDetailsManager.acceptSdsLead(sameDayServiceLeadDetails!!.srOid.toLong(), appointmentTime, createdTimeInDateString!!)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view?.showLoadingDialog(R.string.loading_dialog) }
            .doOnError { throwable: Throwable -> onConfirmAppointmentFailed(throwable) }
            .flatMap { appt: Appointment ->
                leadDetailsManager.getLead(appt.leadId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnError { onGetLeadFailed() }
                    .doOnSuccess { lead: SpLead -> onGetLeadSuccess(lead) }
            }.subscribe({}, {}))
    }

    /**
     * Starts the timer text (and dot animation where timerText is) to count down from a specified time.
     *
     * @param timeLeft  Seconds left for SP to chooses their appointment time.
     */
    private fun countDownFrom(timeLeft: Int, timerDuration: Int) { // Starts animation and sets text to initial state and then kicks off the timer count down
        // Example: a window of 180 seconds with 60 left puts the timer start 120000 ms in the
        // past, so elapsed time starts at 120 seconds.
        userStartTimeInMillis = System.currentTimeMillis()
        timerStartTimeInMillis = System.currentTimeMillis() - (timerDuration - timeLeft) * 1000
        updateTimerText(timeLeft.toFloat())
        view?.animateInitialTimerValue(timeLeft, timerDuration)
        view?.setTotalTimerTimeSeconds(timerDuration.toFloat())
        // interval first fires after one second with t = 0, so the first tick shows timeLeft - 1.
        // takeWhile ends the stream after the tick that reaches 0, which shows the expired view.
        // With 60 left there are 60 ticks, from 59 down to 0.
        disposables.add(Observable.interval(1, TimeUnit.SECONDS, schedulerProvider.computation())
            .map { t: Long -> timeLeft - (t + 1) }
            .takeWhile { t: Long -> t >= 0 }
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.ui())
            .subscribe { timeLeftSeconds: Long ->
                updateTimerText(timeLeftSeconds.toFloat())
                val elapsedMillis = (System.currentTimeMillis() - timerStartTimeInMillis).toFloat()
                view?.updateElapsedMillis(elapsedMillis)
                if (timeLeftSeconds == 0L) {
                    showExpiredView()
                }
            })
    }

    /**
     * Splits the seconds into hours, minutes and seconds within one day. Examples: 3725 becomes "
     * 1 HR", 125 becomes " 2:05", 45 becomes ":45", and 60 becomes " 1:00".
     */
    fun updateTimerText(timerValue: Float) {
        val secondsInDay = 60 * 60 * 24
        val secondsInHour = 60 * 60
        val hours = (timerValue % secondsInDay / secondsInHour).toInt()
        val modHours = timerValue % secondsInDay % secondsInHour
        val minutes = (modHours / 60).toInt()
        val seconds = (modHours % 60).toInt()
        // From 15 seconds down, the timer and the expiry text turn red.
        if (hours <= 0 && minutes <= 0 && seconds <= 15) {
            view?.updateTimerColor(R.color.red)
            view?.setTimeExpireTextColor(ContextCompat.getColor(managerFactory.app, R.color.red))
        }
        val timerText: String = if (hours > 0) {
            String.format("%2d HR", hours)
        } else if (minutes in 1..59) {
            String.format("%2d:%02d", minutes, seconds)
        } else {
            String.format(":%02d", seconds)
        }
        view?.setTimeExpireText(timerText)
    }

    /**
     * Handles when the Service Professional indicates they are not interested in the opportunity
     * and clicks the Not Interested button.
     */
    override fun notInterestedButtonClicked() {
        // The main button and the details overlay button log the same event; the overlay version
        // also closes the panel before declining.
        eventLogger.event("SDS Not Interested")
        declineAppointment()
    }

    /**
     * Handles when the Service Professional indicates they are not interested in the opportunity
     * and clicks the Not Interested button from the details overlay.
     */
    override fun notInterestedDetailsButtonClicked() {
        eventLogger.event("SDS Not Interested")
        view?.closeSelectTimePanel()
        declineAppointment()
    }

    /**
     * The match panel was opened by tapping view details button.
     */
    override fun onViewDetailsClicked() {
        eventLogger.event("SDS View Details")
        eventLogger.onPageView("SDS Opportunity Lead Details")
        view?.openSelectTimePanel()
    }

    /**
     * When the Service Professional taps the Not interested button, send a decline to the backend.
     */
    override fun declineAppointment() {
        // Sends the decline for this lead. Success shows the declined view; failures go to
        // onDeclinePotentialLeadFailed.
        val createdTimeInDateString = sameDayServiceLeadDetails!!.leadExpirationTime
        disposables.add(leadDetailsManager.declineSdsLead(sameDayServiceLeadDetails!!.srOid.toLong(), createdTimeInDateString!!)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe({ onDeclinePotentialLeadSuccess() }) { throwable: Throwable -> onDeclinePotentialLeadFailed(throwable) })
    }

    /**
     * Stores the map, applies the street style and turns off every gesture so the user cannot move
     * the map. Only then does the lead load start, so the map exists before any marker code runs.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        this.mapboxMap?.setStyle("mapbox://styles/mapbox/streets-v11")
        this.mapboxMap?.uiSettings?.setAllGesturesEnabled(false)
        getPotentialLeadInfo()
    }

    /**
     * Shows the confirm appointment dialog for the tapped appointment time.
     *
     * @param appointmentTime The [Date] of the tapped appointment time.
     */
    override fun appointmentTimeClicked(appointmentTime: Date) {
        // The dialog runs confirmAppointment only from its confirm callback. Cancelling only logs
        // an event, and the page view is logged each time the dialog is shown.
        val prettyAppointmentTimeString = dateUtility.getPrettyAppointmentTimeString(DateTime(appointmentTime), DateTime(), "@", true, false)
        view?.showConfirmAppointmentDialog(prettyAppointmentTimeString, appointmentTime,
            {
                eventLogger.event("SDS Confirm Appt Overlay")
                confirmAppointment(appointmentTime)
            },
            {
                eventLogger.event("SDS Cancel Appt Overlay")
            })
        eventLogger.onPageView("SDS Appt Confirm Overlay")
    }

    /**
     * @param lead  The [SameDayServiceLeadDetails] result of the getSdsLeadInfo service call.
     */
    private fun onGetPotentialLeadSuccess(lead: SameDayServiceLeadDetails) {
        // Save the returned details for later use.
        sameDayServiceLeadDetails = lead
        // If there is no time left in the window, the opportunity has expired on our servers.
        if (lead.responseWindowRemainingInSeconds <= 0) {
            // An already closed response window ends here, before the lead is marked as read or
            // any view text is set.
            showExpiredView()
            return
        }
        // Marks the opportunity as read as a separate call. onErrorComplete drops its failures, so
        // they never change the screen.
        disposables.add(oppCenterManager.markOpportunityAsRead(lead.srOid.toLong())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .onErrorComplete()
            .subscribe())

        // Only keep the outside-service-area text when the service area was expanded to find the lead.
        if (lead.isZipExpanded) {
            // The outside-service-area text keeps its default visibility here; only the
            // non-expanded case hides it.
            eventLogger.event("SDS Opportunity Lead: Outside ZIP Coverage")
        } else {
            view?.setOutsideServiceLocationTextViewShown(false)
        }

        // Set the title text.
        view?.setTaskNameText(lead.spTaskName)

        // The location text format is "city, state zip".
        val locationText = String.format("%s, %s %s", lead.consumerCity, lead.consumerState, lead.consumerZip)
        view?.setLocationText(locationText)

        // Starts geocoding or marker placement. Routing itself starts later through
        // checkLocationPermission, or from the geocode callback.
        verifySafeSrCoordinates()
        view?.setLoadingOverlayShown(false)
        userStartTimeInMillis = System.currentTimeMillis()
        view?.dismissLoadingDialog()

        // Check if the SP is part of the SDS Expired if Accepted Test Group
        // No user attribute marks the SDS expired-if-accepted test group any more, so every SP is
        // in the control group.
        val showSdsExpiredUpdate = false
        // The flag is a constant false, so the control event is the one logged and the next
        // condition depends only on the remaining window, which is above 0 here.
        if (showSdsExpiredUpdate) {
            eventLogger.event("SDS Expired if Already Accepted Test: Test SP Group")
        } else {
            eventLogger.event("SDS Expired if Already Accepted Test: Control SP Group")
        }

        // If SP is in the Test Group (showSdsExpiredUpdate is true), check the leadCanBeAccepted flag returned from the backend to know 100% that the lead is still available
        // If the SP is in the Control Group, ignore the leadCanBeAccepted flag and the lead can be accepted
        if (lead.responseWindowRemainingInSeconds > 0 && (!showSdsExpiredUpdate || lead.leadCanBeAccepted)) {
            eventLogger.onPageView("SDS Opportunity Lead")

            // Set the sub title text.
            view?.setDateText(dateUtility.getPrettyAppointmentTimeString(DateTime(lead.apptTimes!![0].time), DateTime.now(), "", false, false))

            // Check if the appointment is same-day, if so request location permission, otherwise show not-same-day map
            if (SimpleDateUtilities.isToday(lead.apptTimes!![0])) {
                // Same-day leads go through the permission check, which leads to routing. Future
                // leads show the not-today map state.
                checkLocationPermission()
            } else {
                updateToNotToday()
            }
            // Gives the appointment times to the list adapter along with this presenter, which is
            // the target for taps on each row.
            view?.setPotentialLeadAppointmentTimeAdapter(
                PotentialLeadAppointmentTimeRVAdapter(
                    lead.apptTimes,
                    this,
                    R.layout.same_day_service_lead_appointment_time
                )
            )
            // Project details are hidden only when the comments equal this stock placeholder
            // exactly. Null comments differ from it, so the section is shown with an empty string
            // filled in.
            val showCustomerMessage =
                ("Customer did not provide additional comments.  Please contact the customer to discuss the details of this project." != lead.srComments)
            view?.setProjectDetailsShown(showCustomerMessage)
            if (showCustomerMessage) {
                view?.setProjectDetailsText(
                    htmlParser.fromHtml(
                        resourceProvider.getString(
                            R.string.same_day_lead_project_details_string,
                            lead.srComments ?: ""
                        )
                    )
                )
            }
            view?.setProjectDetailsWhatTimeArriveText(
                resourceProvider.getString(
                    R.string.same_day_details_appointment_time_title, dateUtility.getPrettyAppointmentTimeString(DateTime(lead.apptTimes!![0].time), DateTime.now(), "", false, false)
                )
            )
            // The time zone label uses the device's default zone, not the lead's.
            view?.setTimeZoneText(resourceProvider.getString(R.string.all_times_are_in_time_zone, TimeZone.getDefault().displayName))

            // Start the countdown timer. on tick update the UI
            countDownFrom(lead.responseWindowRemainingInSeconds, lead.responseWindowDurationInSeconds)
        } else {
            showExpiredView()
        }
    }

    /**
     * Only a 409 has its error body parsed. Sub status 10 shows the consumer-cancelled view. Any
     * other 409 body, or a body that cannot be parsed, shows the generic error; runCatching
     * catches exceptions from reading or parsing the body.
     */
    private fun onGetPotentialLeadFailed(throwable: Throwable) {
        // A 409 Conflict may mean the consumer cancelled; anything else is shown as a generic error.
        if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_CONFLICT) {
            runCatching {
                val apiResponse = MoshiHelper.moshi.adapter(ApiResponse::class.java).fromJson(throwable.response()?.errorBody()?.string() ?: "")
                // Sub status 10 means the consumer cancelled the request.
                if (apiResponse != null && 10 == apiResponse.subStatusId) {
                    showConsumerCancelledView()
                } else {
                    showErrorView()
                }
            }.onFailure { showErrorView() }
        } else {
            showErrorView()
        }
    }

    /**
     * Reads the last known location again instead of receiving the fix used for routing, and draws
     * nothing if that is null. It adds both markers, places the attribution and logo above the
     * bottom margin, and animates the camera over 3000 ms to fit both points. With a route it also
     * draws the line and sets the drive time.
     */
    fun onGetRoutesComplete(directionsRoute: DirectionsRoute?) { // After getting the two points, update the user's current location marker
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { spLocation: Location? ->
            if (spLocation != null) {
                // Create a marker for Service Pro's location
                val spLoc = LatLng(spLocation.latitude, spLocation.longitude)
                val locationIcon = IconFactory.getInstance(managerFactory.app)
                    .fromResource(R.drawable.map_dot_shadow)
                mapboxMap?.addMarker(MarkerOptions().position(spLoc).title("").icon(locationIcon))

                // Create a marker for job location
                val srLocation = Utility.determineServiceRequestLatLng(sameDayServiceLeadDetails)
                val srLatLng = LatLng(srLocation!!.latitude, srLocation.longitude)
                val srIcon = IconFactory.getInstance(managerFactory.app)
                    .fromResource(R.drawable.map_home_shadow_40)
                mapboxMap?.addMarker(MarkerOptions().position(srLatLng).title("").icon(srIcon))

                // Zoom camera to include both markers
                val bounds = LatLngBounds.Builder().include(spLoc).include(srLatLng).build()
                // Margins come from the view; the top and bottom values pad the camera bounds, and
                // the bottom value minus 30 positions the attribution and logo.
                val mapBoxMargins = view?.calculateMapBoxMargins()
                mapboxMap?.uiSettings?.let {
                    @SuppressLint("RtlHardcoded")
                    val logoGravity = Gravity.BOTTOM or Gravity.RIGHT
                    it.attributionGravity = logoGravity
                }
                mapboxMap?.uiSettings?.setAttributionMargins(0, 0, 10, mapBoxMargins!!.bottom - 30)
                mapboxMap?.uiSettings?.setLogoMargins(10, 0, 0, mapBoxMargins!!.bottom - 30)
                mapboxMap?.easeCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds,
                        90, mapBoxMargins!!.top, 90, mapBoxMargins.bottom),
                    3000,
                    true
                )
                if (directionsRoute != null) { // Turn the results into LatLng points and create a polyline on the map
                    // The route geometry is decoded at precision 6, matching how these route
                    // polylines are encoded; a missing geometry decodes from an empty string.
                    val routeLatLngList = LineString.fromPolyline(directionsRoute.geometry() ?: "", Constants.PRECISION_6)
                        .coordinates()
                        .map { point -> LatLng(point.latitude(), point.longitude()) }

                    mapboxMap?.addPolyline(
                        PolylineOptions()
                            .addAll(routeLatLngList)
                            .color(
                                ContextCompat.getColor(
                                    managerFactory.app,
                                    R.color.white_button_text_color
                                )
                            )
                            .width(5f)
                    )

                    // Update the drive time text
                    driveTimeMinutes = Math.max(1, (directionsRoute.duration()?.toInt() ?: 0) / 60)
                    // Duration in seconds is divided down to whole minutes with a floor of one.
                    // For example, 754 s gives 12 and 45 s gives 1. This value is later passed to
                    // the confirmation screen.
                    view?.setDriveTimeText(resourceProvider.getString(R.string.sds_drive_time, driveTimeMinutes))
                }
            }
        }
    }

    /**
     * When accepting a lead fails we check the sub status and navigate to error status based on the error.
     *
     * @param throwable The [Throwable] thrown when confirming the appointment.
     */
    private fun onConfirmAppointmentFailed(throwable: Throwable) {
        // Sub status 3 shows too slow. Sub status 7 goes to the already-accepted screen, using
        // srOid or 0 when no lead is held. Sub status 8 or 9 shows expired, 10 shows consumer
        // cancelled, and any other code shows the error view.
        view?.dismissLoadingDialog()
        if (throwable is LeadDetailsManager.AcceptSdsError) {
            when (throwable.subStatusId) {
                3 -> showTooSlowView()
                7 -> view?.navigateToAlreadyAcceptedActivity(sameDayServiceLeadDetails?.srOid?.toLong() ?: 0L)
                8, 9 -> showExpiredView()
                10 -> showConsumerCancelledView()
                else -> showErrorView()
            }
        } else if (throwable is IOException) {
            // A network IOException shows a retry dialog and keeps the user on the page, so they
            // can try again before the timer runs out.
            view?.showErrorDialog("", resourceProvider.getString(R.string.network_not_available_try_again))
        } else {
            showErrorView()
        }
    }

    private fun onDeclinePotentialLeadSuccess() {
        view?.showDeclinedView()
    }

    /**
     * Any decline failure other than sub status 7 still shows the declined view, the same result
     * as success.
     */
    private fun onDeclinePotentialLeadFailed(throwable: Throwable) { // Rejecting a lead that has already been accepted returns this error; in this case
        // send the SP to the already accepted screen instead of the declined view
        if (throwable is LeadDetailsManager.AcceptSdsError && throwable.subStatusId == 7) {
            view?.navigateToAlreadyAcceptedActivity(sameDayServiceLeadDetails!!.srOid.toLong())
        } else {
            view?.showDeclinedView()
        }
    }

    /**
     * After confirming the appointment and loading the lead, the Service Professional is sent to the
     * confirmation screen, with the drive time for same-day appointments.
     */
    internal fun onGetLeadSuccess(lead: SpLead) {
        // Drive time goes to the confirmation screen only for same-day leads. It is 0 if no route
        // arrived, and null for other days.
        view?.dismissLoadingDialog()
        view?.navigateToConfirmationActivity(lead, if (isToday) driveTimeMinutes else null)
    }

    internal fun onGetLeadFailed() {
        view?.dismissLoadingDialog()
        showErrorView()
    }

    /**
     * Sets the lead directly without a load, so the methods that need it can run on their own.
     */
    fun setSdsDetailsForTesting(sameDayServiceLeadDetails: SameDayServiceLeadDetails) {
        this.sameDayServiceLeadDetails = sameDayServiceLeadDetails
    }

    fun setLocationPermissionAcceptedForTesting(locationPermissionAccepted: Boolean) {
        this.locationPermissionAccepted = locationPermissionAccepted
    }

    companion object {
        /**
         * Zoom used when the camera centers on a single marker.
         */
        private const val DEFAULT_MAP_ZOOM = 11
        /**
         * Sample lead for demo tokens. It has 60 of 180 seconds remaining, so the countdown starts
         * at " 1:00". Its comments equal the stock placeholder, so the project details section is
         * hidden.
         */
        private val demoPotLeadWGeoCode = "{\n" +
            "    \"preciseLatitude\": 39,\n" +
            "    \"preciseLongitude\": -104,\n" +
            "    \"srOid\": 987654321,\n" +
            "    \"spId\": 61710011,\n" +
            "    \"potLeadCreationTime\": \"2017-12-21T14:29:29-0700\",\n" +
            "    \"leadExpirationTime\": \"2017-12-21T14:29:29-0700\",\n" +
            "    \"responseWindowDurationInSeconds\": 180,\n" +
            "    \"responseWindowRemainingInSeconds\": 60,\n" +
            "    \"spTaskName\": \"Drain Clog or Blockage - Clear\",\n" +
            "    \"srComments\": \"Customer did not provide additional comments.  Please contact the customer to discuss the details of this project.\",\n" +
            "    \"consumerStreetAddr1\": \"100 Example Ave\",\n" +
            "    \"consumerStreetAddr2\": null,\n" +
            "    \"consumerCity\": \"Denver\",\n" +
            "    \"consumerState\": \"CO\",\n" +
            "    \"consumerZip\": \"80202\",\n" +
            "     \"consumerGeoCode\": {\n" +
            "        \"timezone\": \"America/Denver\",\n" +
            "        \"msaLongName\": \"Denver, CO\",\n" +
            "        \"geoId\": 16559,\n" +
            "        \"latitude\": 39.495981,\n" +
            "        \"longitude\": -105.283374\n" +
            "     },\n" +
            "    \"apptTimes\": [\n" +
            "                  \"2019-06-20T15:00:00-0700\",\n" +
            "                  \"2017-01-18T15:30:00-0700\",\n" +
            "                  \"2017-01-18T16:00:00-0700\",\n" +
            "                  \"2017-01-18T16:30:00-0700\",\n" +
            "                  \"2017-01-18T17:00:00-0700\",\n" +
            "                  \"2017-01-18T17:30:00-0700\",\n" +
            "                  \"2017-01-18T18:00:00-0700\",\n" +
            "                  \"2017-01-18T18:30:00-0700\",\n" +
            "                  \"2017-01-18T19:00:00-0700\",\n" +
            "                  \"2017-01-18T19:30:00-0700\"\n" +
            "                  ]\n" +
            "}"

        /**
         * Key in the [KeyValueStore] to know if we have previously prompted the user to enable
         * location capability so we can show alternative explanations specific to enabling feature via
         * app settings if needed.
         */
        private const val HAS_REQUESTED_LOCATION_PERMISSION = "HAS_REQUESTED_LOCATION_PERMISSION"
    }
}
