/*
 * Lets the user pick which postal-code areas of a coverage area are selected by tapping them on a
 * Mapbox map, then saves only the changes. Zip codes from the intent's CoverageAreaResponse, plus
 * an optional City, are turned into prefixed feature ids by processData, which fills three lists:
 * every available id, the current selection and the baseline selection. Once the map style loads,
 * five layers share one vector source and are narrowed by id filters built from those lists. Taps,
 * presenter calls to setZipSelected and a fresh showDataView all change the selection and then
 * refresh the filters and the save item. saveChanges sends the difference from the baseline to the
 * presenter, and zipCodeUpdateSucceeded makes the current selection the new baseline.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityEditLocationsOnMapBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.CoachHolder
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.getThemeAttribute
import timber.log.Timber

class EditCityOnMapActivity : ProsBaseBottomNavPresenterActivity<EditCityOnMapView, EditCityOnMapPresenter>(), EditCityOnMapView {
    /**
     * Binds to the first child of the container view. The lazy mode has no locking, so it must
     * only be read on the main thread.
     */
    private val binding: ActivityEditLocationsOnMapBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditLocationsOnMapBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * Every feature id that may be shown, in order of first appearance. processData's contains
     * check keeps it free of duplicates.
     */
    private val availableIds = mutableListOf<String>()
    /**
     * The ids drawn as selected right now, changed by map taps and setZipSelected.
     */
    private val selectedIds = mutableListOf<String>()
    /**
     * The selection as last loaded or saved. isDirty and saveChanges compare against it.
     */
    private val originalSelectedIds = mutableListOf<String>()

    override val innerContentViewLayoutId: Int = R.layout.activity_edit_locations_on_map

    /**
     * The five layers are assigned only inside the style-loaded callback, and the filter methods
     * read them.
     */
    private lateinit var availableLabelLayer: SymbolLayer
    private lateinit var availableLineLayer: LineLayer
    private lateinit var availableFillLayer: FillLayer
    private lateinit var selectedFillLayer: FillLayer
    private lateinit var selectedLineLayer: LineLayer

    /**
     * Stays null until the options menu is prepared, so updateSaveActionEnabled does nothing
     * before then.
     */
    private var saveMenuItem: MenuItem? = null

    override fun createPresenter(intent: Intent): EditCityOnMapPresenter = PresenterFactory.getInstance().createEditCityOnMapPresenter(ContextResourceProvider(this), PhoneProvider.DefaultPhoneProvider(this))
    override fun createView(): EditCityOnMapView = this

    /**
     * Set equality, so only the contents of selectedIds count, not their order.
     */
    private fun isDirty() = originalSelectedIds.toSet() != selectedIds.toSet()

    private var city: City? = null
    private var centerPoint: LatLng? = null
    private lateinit var coverageAreaResponse: CoverageAreaResponse
    private var coachMarkManager: CoachMarkManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null city means the whole coverage area is shown and the camera centres on all its zip
        // codes.
        city = intent.getSerializableExtra(CITY_EXTRA) as City?
        coverageAreaResponse = intent.getSerializableExtra(COVERAGE_AREA_RESPONSE_EXTRA) as CoverageAreaResponse

        // Runs before the map is created, so centerPoint and the id lists are ready when the style
        // callback reads them.
        processData()

        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // rootView and coachMarkLayout come from the bottom-nav base class binding, which
        // super.onCreate has already set up.
        coachMarkManager = presenter.createCoachMarkManager(bottomNavBinding.rootView, bottomNavBinding.coachMarkLayout)

        // MapView needs onCreate and each later lifecycle call forwarded from the Activity.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { mapboxMap ->
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
                // Set the camera's starting position
                centerPoint?.let { target ->
                    mapboxMap.cameraPosition = CameraPosition.Builder()
                            .target(target)
                            .zoom(MAP_ZOOM).build()
                }

                mapboxMap.uiSettings.isTiltGesturesEnabled = false
                mapboxMap.uiSettings.isRotateGesturesEnabled = false

                // Unselected areas are drawn in grey and selected ones in the theme's secondary
                // colour.
                val nonSelectableColor = Color.parseColor("#888888")
                val selectableColor: Int = getThemeAttribute(R.attr.colorSecondary)
                val vectorSource = VectorSource("zipCodeSource", "mapbox://mapbox.enterprise-boundaries-p2-v1")
                style.addSource(vectorSource)

                // Layers are added in draw order: the available fill and outline first, then the
                // selected fill and outline over them, and the labels on top. The available fill
                // is fully transparent and serves as the tap target the click listener queries.
                availableFillLayer = FillLayer("availableFillLayerId", "zipCodeSource").apply {
                    sourceLayer = "boundaries_postal_2"
                    withProperties(PropertyFactory.fillColor(nonSelectableColor),
                            PropertyFactory.fillOpacity(0f)).also { style.addLayer(it) }
                }

                availableLineLayer = LineLayer("availableLineLayerId", "zipCodeSource").apply {
                    sourceLayer = "boundaries_postal_2"
                    withProperties(PropertyFactory.lineColor(nonSelectableColor),
                            PropertyFactory.lineWidth(2f)).also { style.addLayer(it) }
                }

                selectedFillLayer = FillLayer("selectedFillLayerId", "zipCodeSource").apply {
                    sourceLayer = "boundaries_postal_2"
                    withProperties(PropertyFactory.fillColor(selectableColor),
                            PropertyFactory.fillOpacity(0.3f)).also { style.addLayer(it) }
                }

                selectedLineLayer = LineLayer("selectedLineLayerId", "zipCodeSource").apply {
                    sourceLayer = "boundaries_postal_2"
                    withProperties(PropertyFactory.lineColor(selectableColor),
                            PropertyFactory.lineWidth(2f)).also { style.addLayer(it) }
                }

                // Labels come from the point source layer, while the polygons use the boundary
                // source layer.
                availableLabelLayer = SymbolLayer("labelLayerId", "zipCodeSource")
                        .apply {
                            sourceLayer = "points_postal_2"

                            // The match gives each available id its text with LABEL_PREFIX
                            // stripped, and "" for any other id. The mapping is built from
                            // availableIds as they stand when the style loads.
                            withProperties(PropertyFactory.textColor(selectableColor),
                                    PropertyFactory.textHaloWidth(2f),
                                    PropertyFactory.textHaloColor(Color.parseColor("#ffffff")),
                                    PropertyFactory.textSize(14f),
                                    PropertyFactory.textField(Expression.match(Expression.get("id"), Expression.literal(""), *availableIds.map { Expression.stop(it, it.substring(LABEL_PREFIX.length)) }.toTypedArray())))
                                    .also { mapboxMap.style!!.addLayer(it) }
                        }


                mapboxMap.addOnMapClickListener(object : MapboxMap.OnMapClickListener {
                    override fun onMapClick(latLng: LatLng): Boolean {
                        val screenPoint = mapboxMap.projection.toScreenLocation(latLng)
                        // Only features from the available fill layer count, and that layer's
                        // filter limits them to available ids.
                        val clickedFeatures = mapboxMap.queryRenderedFeatures(screenPoint, "availableFillLayerId")
                        Timber.v("%s features", "Clicked ${clickedFeatures.size}")
                        // Each feature under the tap is toggled: a selected id is removed, an
                        // unselected one is added.
                        clickedFeatures.forEach { feature ->
                            val clickedId = feature.getStringProperty("id")
                            if (selectedIds.contains(clickedId)) {
                                selectedIds.remove(clickedId)
                            } else {
                                selectedIds.add(clickedId)
                            }
                        }
                        updateSelectedZipCodesFilter()
                        // Returning false leaves the click unconsumed, so other map click
                        // listeners still get it.
                        return false
                    }

                })

                // Both filters are applied at least once here, after the layers exist. The
                // selected filter also updates the save item.
                updateAvailableZipCodesFilter()
                updateSelectedZipCodesFilter()
            }
        }
    }

    /**
     * Rebuilds all three id lists from coverageAreaResponse and city, and sets centerPoint. The
     * baseline is copied from the selection at the end, so right after this call isDirty is false.
     */
    private fun processData() {
        availableIds.clear()
        selectedIds.clear()
        originalSelectedIds.clear()

        // The bounds start inverted so that the first zip code replaces all four values.
        var southLatitude = Float.MAX_VALUE
        var northLatitude = -Float.MAX_VALUE
        var westLongitude = Float.MAX_VALUE
        var eastLongitude = -Float.MAX_VALUE

        coverageAreaResponse.allCities.forEach { city ->
            city.zipCodes.forEach { zipCode ->

                if (this.city == null) {
                    // The bounding box is only tracked when there is no city, because a city
                    // supplies its own centre.
                    if (zipCode.latitude < southLatitude) {
                        southLatitude = zipCode.latitude
                    }
                    if (zipCode.latitude > northLatitude) {
                        northLatitude = zipCode.latitude
                    }
                    if (zipCode.longitude < westLongitude) {
                        westLongitude = zipCode.longitude
                    }
                    if (zipCode.longitude > eastLongitude) {
                        eastLongitude = zipCode.longitude
                    }
                }

                val id = "$LABEL_PREFIX${zipCode.zipCode}"
                // When a zip code appears in more than one city, its first occurrence alone
                // decides whether it starts out selected.
                if (!availableIds.contains(id)) {
                    availableIds.add(id)
                    if (zipCode.active) {
                        selectedIds.add(id)
                    }
                }
            }
        }

        // The city's own zip codes are added after the coverage area's, and only when they are not
        // already there.
        this.city?.let { city ->
            city.zipCodes.forEach { zipCode ->

                val id = "$LABEL_PREFIX${zipCode.zipCode}"

                if (!availableIds.contains(id)) {
                    availableIds.add(id)
                    if (zipCode.active) {
                        selectedIds.add(id)
                    }
                }
            }
        }

        val city = this.city
        centerPoint = if (city == null) {
            // South still above north means no zip code was seen, so there is no centre. Otherwise
            // the centre is the box midpoint: latitudes 40 and 42 give (42 - 40) / 2 + 40 = 41.
            if (southLatitude > northLatitude) null else
            LatLng(((northLatitude - southLatitude) / 2 + southLatitude).toDouble(),
                    ((eastLongitude - westLongitude) / 2 + westLongitude).toDouble())
        } else {
            city.centerPoint.let { LatLng(it.latitude(), it.longitude()) }
        }

        // Taken after both loops, so the baseline matches the loaded active flags.
        originalSelectedIds.addAll(selectedIds)
    }

    /**
     * Shows only available ids in the available layers: each id becomes an equality test on the
     * "id" property, joined with any.
     */
    private fun updateAvailableZipCodesFilter() {
        availableFillLayer.setFilter(Expression.any(*availableIds.map { Expression.eq(Expression.get("id"), Expression.literal(it)) }.toTypedArray()))
        availableLineLayer.setFilter(Expression.any(*availableIds.map { Expression.eq(Expression.get("id"), Expression.literal(it)) }.toTypedArray()))
        availableLabelLayer.setFilter(Expression.any(*availableIds.map { Expression.eq(Expression.get("id"), Expression.literal(it)) }.toTypedArray()))
    }

    /**
     * Same form as the available filter, built from selectedIds. Every selection change goes
     * through here, so the save item's visibility stays in step.
     */
    private fun updateSelectedZipCodesFilter() {
        selectedFillLayer.setFilter(Expression.any(*selectedIds.map { Expression.eq(Expression.get("id"), Expression.literal(it)) }.toTypedArray()))
        selectedLineLayer.setFilter(Expression.any(*selectedIds.map { Expression.eq(Expression.get("id"), Expression.literal(it)) }.toTypedArray()))
        updateSaveActionEnabled()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        presenter.onViewResume()
    }

    override fun onPause() {
        // The map is paused before, and resumed after, the Activity's own super calls.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_save_menu, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // Unsaved changes need confirmation first. A clean exit tells the presenter it was
                // cancelled, then goes back.
                if (isDirty()) {
                    showConfirmExitDialog()
                } else {
                    presenter.onCancel()
                    onBackPressed()
                }
                return true
            }
            R.id.save -> {
                saveChanges()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Sends the presenter the ids that were added and the ids that were removed, with the prefix
     * stripped. With a baseline of zips 100 and 200 and a selection of 200 and 300, the new list
     * is [300] and the removed list is [100].
     */
    private fun saveChanges() {
        showSavingDialog()

        val selectedAndIsNew = mutableListOf<String>()
        val notSelectedAndWasSelected = mutableListOf<String>()

        selectedIds.forEach {
            if (!originalSelectedIds.contains(it)) {
                selectedAndIsNew += it.substring(LABEL_PREFIX.length)
            }
        }

        originalSelectedIds.forEach {
            if (!selectedIds.contains(it)) {
                notSelectedAndWasSelected += it.substring(LABEL_PREFIX.length)
            }
        }

        presenter.updateSelectedZipCodes(coverageAreaResponse.geoId, selectedAndIsNew, notSelectedAndWasSelected)
    }

    /**
     * Leave closes the screen with finish, without calling presenter.onCancel. Keep editing only
     * dismisses the dialog.
     */
    private fun showConfirmExitDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.confirm_discard_edit_city_title)
                .setMessage(R.string.confirm_discard_edit_city_message)
                .setPositiveButton(R.string.leave) { _, _ ->
                    finish()
                }
                .setNegativeButton(R.string.keep_editing) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    /**
     * Caches the save item so that later selection changes can toggle it without invalidating the
     * menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        saveMenuItem = menu.findItem(R.id.save)
        updateSaveActionEnabled()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Save is shown, rather than enabled, only while the selection differs from the baseline.
     */
    private fun updateSaveActionEnabled() {
        saveMenuItem?.isVisible = isDirty()
    }

    /**
     * Making the current selection the baseline clears isDirty and hides save. The screen then
     * closes after 1250 ms so the saved state can be seen.
     */
    override fun zipCodeUpdateSucceeded() {
        updateSavingToSaved()
        originalSelectedIds.clear()
        originalSelectedIds.addAll(selectedIds)
        updateSaveActionEnabled()
        val handler = Handler()
        handler.postDelayed({
            finish()
        }, 1250)
    }

    /**
     * Both error dialogs first close the progress dialog opened by showSavingDialog.
     */
    override fun showNetworkErrorMessage() {
        dismissNewProgressDialog()
        showErrorDialog(R.string.not_all_zip_codes_updated, R.string.network_error_message, null)
    }

    override fun showGenericErrorMessage() {
        dismissNewProgressDialog()
        showErrorDialog(R.string.not_all_zip_codes_updated, R.string.error_updating_locations, null)
    }

    /**
     * Unlike the other error handlers, this one shows the server's message and offers a call to
     * customer service.
     */
    override fun showGenericErrorMessage(message: String) {
        dismissNewProgressDialog()
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.not_all_zip_codes_updated))
                .setMessage(message)
                .setNegativeButton(R.string.close) { dialog, _ ->
                    dialog.cancel()
                }
                .setPositiveButton(R.string.call) { _, _ ->
                    presenter.onCallCustomerServiceClicked()
                }
                .create()
                .show()
    }

    /**
     * Takes new data from the presenter. A chosen city is looked up again by name and state code
     * so that processData reads that city's updated zip codes.
     */
    override fun showDataView(coverageAreaResponse: CoverageAreaResponse) {
        this.coverageAreaResponse = coverageAreaResponse

        city?.let {
            city = coverageAreaResponse.allCities.first { city -> city.name == it.name && city.stateCode == it.stateCode }
        }


        // Rebuilding resets the selection and the baseline from the new data, so unsaved taps are
        // dropped.
        processData()

        updateAvailableZipCodesFilter()
        updateSelectedZipCodesFilter()

    }

    /**
     * Adding is guarded against duplicates. Removing with -= drops the first match, and does
     * nothing if the id is absent.
     */
    override fun setZipSelected(zipCode: String, selected: Boolean) {
        if (selected && !selectedIds.contains("$LABEL_PREFIX$zipCode")) {
            selectedIds += "$LABEL_PREFIX$zipCode"
        } else if (!selected) {
            selectedIds -= "$LABEL_PREFIX$zipCode"
        }

        updateSelectedZipCodesFilter()
    }

    override fun showCoachMarks(onDismiss: () -> Unit) {
        // Waits for a layout pass so that the views the coach mark points at have been measured.
        bottomNavBinding.rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.LEFT

                coachMarkManager?.enqueue(CoachHolder.Builder()
                        .setType(CoachMark.UserDismissedServicesLocationsMapCoachMark)
                        .setLayout(R.layout.coachmark_service_locations_map)
                        .setLayoutParams(params)
                        .setGotItEvent("Service Locations Map Coach Mark: Got It")
                        .setDontShowAgainEvent("Service Locations Map Coach Mark: Don't show again")
                        .setOnDismiss {
                            onDismiss()
                        }
                        .build())
                coachMarkManager?.showCoachMarks()

                // The listener removes itself after its first run, so the coach mark is enqueued
                // only once.
                bottomNavBinding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    companion object {
        private const val CITY_EXTRA = "CITY_EXTRA"
        private const val COVERAGE_AREA_RESPONSE_EXTRA = "COVERAGE_AREA_RESPONSE_EXTRA"
        /**
         * Prepended to each zip code to form the feature ids used in filters and taps. substring
         * on its length strips it again.
         */
        private const val LABEL_PREFIX = "USP2"

        private const val MAP_ZOOM = 10.0

        /**
         * Both extras must be Serializable. onCreate reads them back with the same keys.
         */
        fun createIntent(context: Context, city: City?, coverageAreaResponse: CoverageAreaResponse): Intent {
            return Intent(context, EditCityOnMapActivity::class.java)
                    .putExtra(CITY_EXTRA, city)
                    .putExtra(COVERAGE_AREA_RESPONSE_EXTRA, coverageAreaResponse)
        }
    }
}
