/*
 * Lets the user choose which zip codes of a coverage area are active by tapping them on a Mapbox
 * map, then sends the difference to the view model. Each new uiState goes to setCoverageArea,
 * which fills availableIds, selectedIds and a baseline copy of the selection. Once the map style
 * has loaded, those lists become layer filters. Taps are passed to the view model, and its
 * UpdateMap and SetZipSelectedEvent events change selectedIds and redraw the selected layers.
 * Saving diffs the selection against the baseline, and leaving with a changed selection asks for
 * confirmation through the back callback registered in onAttach.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.AttrRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.vectorSource
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentEditLocationsOnMapBinding
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.utilities.FragmentPhoneProvider as PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class EditCityOnMapFragment : Hilt_EditCityOnMapFragment() {

    /**
     * Fragment-scoped view model that supplies the uiState and events flows collected in
     * onViewCreated.
     */
    private val viewModel by viewModels<EditCityOnMapViewModel>()
    /**
     * Built in onCreate and used only to dial the number carried by StartDialerEvent.
     */
    private lateinit var phoneProvider : PhoneProvider

    // View Binding
    private var _binding: FragmentEditLocationsOnMapBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    // map layers
    private lateinit var availableFillLayer: FillLayer
    /**
     * These layer fields, and availableFillLayer above, are assigned only inside the style-load
     * callback in setupMap, so updateAvailableLayers and updateSelectedLayers must not run before
     * the style has loaded.
     */
    private lateinit var availableLineLayer: LineLayer
    private lateinit var selectedFillLayer: FillLayer
    private lateinit var selectedLineLayer: LineLayer
    private lateinit var availableLabelLayer: SymbolLayer

    /**
     * Camera target read by the style-load callback; it stays null until setCoverageArea sets it
     * to the city's centre or to the midpoint of the coverage-area zip codes.
     */
    private var centerPoint: Point? = null

    /**
     * Both lists hold prefixed ids (LABEL_PREFIX plus the zip code), the form compared against
     * each feature's "id" property in the layer filters.
     */
    private val availableIds = mutableListOf<String>()
    private val selectedIds = mutableListOf<String>()

    /**
     * Baseline selection from the last load or successful save; submitZipCodeChanges and
     * hasUnsavedChanges diff selectedIds against it.
     */
    private val originalSelectedIds = mutableListOf<String>()

    /**
     * Last state applied by setCoverageArea, kept so that an identical state is not applied again.
     */
    private var shownUiState: EditCityOnMapUiState? = null

    /**
     * Added to the activity's dispatcher without a lifecycle owner, so onDetach has to remove it
     * explicitly.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Set equality against the baseline captured in setCoverageArea, so only the contents of
     * selectedIds count, not their order.
     */
    private fun hasUnsavedChanges() = originalSelectedIds.toSet() != selectedIds.toSet()

    /**
     * Shown on back press when the selection differs from the baseline; Leave pops the back stack
     * directly, without going through the callback again, and Keep editing only dismisses the
     * dialog.
     */
    private fun showDiscardDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirm_discard_edit_city_title)
            .setMessage(R.string.confirm_discard_edit_city_message)
            .setPositiveButton(R.string.leave) { _, _ -> findNavController().popBackStack() }
            .setNegativeButton(R.string.keep_editing) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Fixed-text error shown for ShowGenericErrorMessageEvent, with only an OK button.
     */
    private fun showUpdateErrorDialog(){
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.not_all_zip_codes_updated))
            .setMessage(R.string.error_updating_locations)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    /**
     * Shows the message carried by the event; the Call button goes through
     * viewModel.onCallCustomerServiceClicked rather than dialing directly.
     */
    private fun showCallErrorDialog(errorMessage:String){
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.not_all_zip_codes_updated))
            .setMessage(errorMessage)
            .setNegativeButton(R.string.close) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(R.string.call) { _, _ ->
                viewModel.onCallCustomerServiceClicked()
            }
            .create()
            .show()
    }

    private fun showNetworkErrorDialog(){
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.not_all_zip_codes_updated))
            .setMessage(R.string.network_error_message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    /**
     * Runs in the scope handed over by repeatOnLifecycle, so events are handled only while the
     * view is at least STARTED.
     */
    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events
            .onEach { eventType ->
                when (eventType) {
                    is EditCityOnMapEvent.LoadingEvent -> {
                        binding.loadingIndicator.isVisible = eventType.show
                    }

                    EditCityOnMapEvent.ZipCodeUpdateSucceededEvent -> {
                        // A successful save stores the new baseline and then leaves the screen.
                        finishWithSelection()
                    }

                    EditCityOnMapEvent.ShowGenericErrorMessageEvent -> {
                        showUpdateErrorDialog()
                    }

                    EditCityOnMapEvent.ShowNetworkErrorMessageEvent -> {
                        showNetworkErrorDialog()
                    }

                    is EditCityOnMapEvent.ShowCustomErrorMessageEvent -> {
                        showCallErrorDialog(eventType.message)
                    }

                    is EditCityOnMapEvent.StartDialerEvent -> {
                        phoneProvider.dialNumber(eventType.number)
                    }

                    is EditCityOnMapEvent.UpdateMap -> queryFeaturesAt(eventType.point)
                    is EditCityOnMapEvent.SetZipSelectedEvent -> {
                        // The event carries a bare zip code and an isRemove flag, which is
                        // inverted here because setZipCodeSelected takes a selected flag.
                        setZipCodeSelected(
                            eventType.thisZipCodeToAdd,
                            !eventType.isRemove
                        )
                    }

                }
            }
            .launchIn(scope)
    }

    /**
     * On every emission, the action button is shown only when accessType is present and
     * modifiable. The coverage area is reapplied only when the state differs from shownUiState.
     */
    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState
            .onEach { editCityOnMapUiState ->
                binding.toolbar.actionButton.isVisible = editCityOnMapUiState.accessType?.modifiable ?: false
                // A restarted collector gets the same state again, which must not reset the user's picks.
                if (editCityOnMapUiState == shownUiState) return@onEach
                shownUiState = editCityOnMapUiState
                // Applying a new area resets both selectedIds and the baseline to the active flags
                // in the state.
                setCoverageArea(editCityOnMapUiState.city,
                    editCityOnMapUiState.coverageArea)

            }
            .launchIn(scope)
    }

    /**
     * Handles both the system back gesture and the toolbar chevron, because the chevron dispatches
     * through the same dispatcher.
     */
    private fun handleBackPressed() {
        if (hasUnsavedChanges()) {
            showDiscardDialog()
        } else {
            // With no changes, the view model is told of the cancel before the screen pops.
            viewModel.onCancelClicked()
            findNavController().popBackStack()
        }
    }

    /**
     * Besides wiring the toolbar, locks the map to its initial camera by turning off the scroll,
     * rotate, pinch-zoom and pitch gestures.
     */
    private fun setupToolbar(){
        binding.toolbar.apply {
            title.text = getString(R.string.edit_on_map)
            backChevron.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            actionButton.setOnClickListener {
                submitZipCodeChanges()
            }
        }
        binding.mapView.gestures.apply {
            scrollEnabled = false
            rotateEnabled = false
            pinchToZoomEnabled = false
            pitchEnabled = false
        }
    }

    /**
     * Rebuilds the filter of the three available layers as an any() of id equalities, so a feature
     * shows only when its "id" equals one of availableIds; for example, ids A and B give any(id ==
     * A, id == B).
     */
    private fun updateAvailableLayers() {
        val expressions = availableIds.map { id ->
            Expression.eq(
                Expression.get("id"),
                Expression.literal(id)
            )
        }.toTypedArray()
        availableFillLayer.filter(Expression.any(*expressions))
        availableLineLayer.filter(Expression.any(*expressions))
        availableLabelLayer.filter(Expression.any(*expressions))
    }

    /**
     * Queries only the available fill layer at the screen pixel of the tapped point, so only zips
     * in availableIds can be hit. The callback toggles each hit in selectedIds and then redraws
     * the selected layers.
     */
    private fun queryFeaturesAt(point: Point) {
        val map = binding.mapView.getMapboxMap()
        map.queryRenderedFeatures(
            RenderedQueryGeometry(
                map.pixelForCoordinate(point)
            ),
            RenderedQueryOptions(
                listOf(AVAILABLE_FILL_LAYER_ID),
                null
            )
        )
        { expected: Expected<String, List<QueriedRenderedFeature>> ->
            Timber.e("Clicked ${expected.value?.size} features")
            // Toggle the selection of each tapped zip code
            expected.value?.forEach { queriedFeature: QueriedRenderedFeature ->
                val id = queriedFeature.queriedFeature.feature.getStringProperty("id")
                // A tap on a selected zip removes it and a tap on an unselected one adds it, so
                // two taps on the same zip restore the previous state.
                if (selectedIds.contains(id))
                    selectedIds.remove(id)
                else
                    selectedIds.add(id!!)
            }
            // Runs even when the query returned no value, in which case the selection is left
            // unchanged.
            updateSelectedLayers()
        }
    }

    /**
     * Applies the same any()-of-equalities filter as updateAvailableLayers to the two selected
     * layers; the label layer is not touched.
     */
    private fun updateSelectedLayers() {
        val expressions = selectedIds.map { id ->
            Expression.eq(
                Expression.get("id"),
                Expression.literal(id)
            )
        }.toTypedArray()
        selectedFillLayer.filter(Expression.any(*expressions))
        selectedLineLayer.filter(Expression.any(*expressions))
    }

    /**
     * Copies the saved selection into the baseline first, so the back press that follows finds no
     * unsaved changes and pops without the discard dialog.
     */
    private fun finishWithSelection() {
        originalSelectedIds.clear()
        originalSelectedIds.addAll(selectedIds)
        // Goes through the dispatcher, so the callback added in onAttach runs handleBackPressed.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Diffs the selection against the baseline: ids only in the selection are added, ids only in
     * the baseline are removed, and ids in both are not sent. With P as LABEL_PREFIX, a baseline
     * {P1, P2} and a selection {P2, P3} send add [3] and remove [1].
     */
    private fun submitZipCodeChanges() {
        val zipsToAdd = mutableListOf<String>()
        val zipsToRemove = mutableListOf<String>()
        selectedIds.forEach {
            if (!originalSelectedIds.contains(it)) {
                // Strips LABEL_PREFIX so the view model receives bare zip codes.
                zipsToAdd.add(it.substring(LABEL_PREFIX.length))
            }
        }
        originalSelectedIds.forEach {
            if (!selectedIds.contains(it)) {
                zipsToRemove.add(it.substring(LABEL_PREFIX.length))
            }
        }
        viewModel.updateSelectedZipCodes(zipsToAdd, zipsToRemove)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach, so back presses reach handleBackPressed for as long as the
        // fragment is attached.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback { handleBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneProvider = PhoneProvider(
            requireActivity(),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEditLocationsOnMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // Posts an empty result under FRAGMENT_RESULT_LISTENER_KEY on the activity's fragment
        // manager every time the view is destroyed, whether or not anything was saved.
        requireActivity().supportFragmentManager.setFragmentResult(FRAGMENT_RESULT_LISTENER_KEY, bundleOf())
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the dispatcher callback added in onAttach.
        onBackPressedCallback?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopBottomInsetListener()
        viewModel.trackEditOnMapViewed()
        // setupMap only starts the asynchronous style load; the layers exist once its callback has
        // run.
        setupMap()
        setupToolbar()
        viewLifecycleOwner.lifecycleScope
            .launch {
                // Both collectors run while the view is at least STARTED and are relaunched on
                // each restart, which is why observeUiState compares each state against
                // shownUiState.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    observeEvents(this)
                    observeUiState(this)
                }
            }
    }

    /**
     * Merges the zip codes of every coverage-area city with those of city, keeping the first entry
     * seen for each id. Coverage-area cities are read first, so their active flag wins for a zip
     * listed in both.
     */
    private fun setCoverageArea(city: City?, coverageAreaResponse: CoverageAreaResponse?) {

        val zipCodesAvailable = mutableListOf<String>()
        val zipCodesSelected = mutableListOf<String>()

        // These track extremes: mNorth and mEast end as the lowest and highest latitude, and
        // mSouth and mWest as the lowest and highest longitude, each starting from the opposite
        // end of the Float range.
        var mNorth  = Float.MAX_VALUE
        var mEast   = -Float.MAX_VALUE
        var mSouth =  Float.MAX_VALUE
        var mWest  = -Float.MAX_VALUE
        coverageAreaResponse?.allCities?.forEach { tempCity ->
            tempCity.zipCodes.forEach { zipCode ->
                // Bounds are only needed when there is no city to center on
                if (city == null) {
                    if (zipCode.latitude < mNorth) {
                        mNorth = zipCode.latitude
                    }
                    if (zipCode.latitude > mEast) {
                        mEast = zipCode.latitude
                    }
                    if (zipCode.longitude < mSouth) {
                        mSouth = zipCode.longitude
                    }
                    if (zipCode.longitude > mWest) {
                        mWest = zipCode.longitude
                    }
                }
                val id = LABEL_PREFIX + zipCode.zipCode
                // A zip listed by several cities is added, and checked for active, only once.
                if (!zipCodesAvailable.contains(id)) {
                    zipCodesAvailable.add(id)
                    if (zipCode.active) zipCodesSelected.add(id)
                }
            }
        }
        // Adds those zip codes of the city itself that were not already found in the coverage
        // area.
        city?.zipCodes?.forEach { zipCode ->
            val id = LABEL_PREFIX + zipCode.zipCode
            if (!zipCodesAvailable.contains(id)) {
                zipCodesAvailable.add(id)
                if (zipCode.active) zipCodesSelected.add(id)
            }
        }

        availableIds.clear()
        availableIds.addAll(zipCodesAvailable)
        selectedIds.clear()
        selectedIds.addAll(zipCodesSelected)
        // Without a city, the centre is the midpoint of each range. Longitudes -80 to -78 give -78
        // + (-80 - -78) / 2 = -79, and latitudes 40 to 42 give 40 + (42 - 40) / 2 = 41.
        centerPoint = if (city != null) city.centerPoint else Point.fromLngLat(
            (mWest + (mSouth - mWest) / 2).toDouble(),
            (mNorth + (mEast - mNorth) / 2).toDouble()
        )
        // The baseline equals the loaded selection, so hasUnsavedChanges is false right after a
        // load.
        originalSelectedIds.clear()
        originalSelectedIds.addAll(zipCodesSelected)
    }

    /**
     * Takes a bare zip code and adds LABEL_PREFIX; selecting skips an id that is already selected,
     * deselecting drops it if present, and the selected layers are redrawn either way.
     */
    private fun setZipCodeSelected(zipCode:String, selected: Boolean){
        if (selected && !selectedIds.contains(LABEL_PREFIX + zipCode)){
            selectedIds.add(LABEL_PREFIX + zipCode)
        } else if (!selected){
            selectedIds.remove(LABEL_PREFIX + zipCode)
        }
        updateSelectedLayers()
    }

    /**
     * Turns off the map gestures, then loads the streets style; everything inside the callback
     * runs only after the style has loaded.
     */
    private fun setupMap() {
        binding.mapView.getMapboxMap().apply {
            binding.mapView.gestures.apply {
                scrollEnabled = false
                rotateEnabled = false
                pinchToZoomEnabled = false
                pitchEnabled = false

            }
            // The source and five layers are added in order, and each added layer draws above the
            // earlier ones, so selected fills and lines sit over available ones and labels sit on
            // top.
            loadStyle("mapbox://styles/mapbox/streets-v12") { style ->
                // Position, etc
                setCamera(
                    CameraOptions.Builder()
                        .center(centerPoint)
                        .zoom(MAP_ZOOM)
                        .build()
                )

                // Created Zip Code source in "onStyleLoaded"
                style.addSource(
                    vectorSource(SOURCE_ID) {
                        url(ZIP_CODE_URL)
                    }
                )

                // Available Fill Layer
                availableFillLayer = fillLayer(
                    AVAILABLE_FILL_LAYER_ID,
                    SOURCE_ID
                ) {
                    sourceLayer(BOUNDARY_SOURCE_LAYER)
                    fillColor(availableColor)
                    // With zero opacity, available zips show only their outline; this fill layer
                    // is still the one that queryFeaturesAt queries.
                    fillOpacity(0.0)
                }
                style.addLayer(availableFillLayer)
                // Available Line Layer
                availableLineLayer = lineLayer(
                    AVAILABLE_LINE_LAYER_ID,
                    SOURCE_ID
                ) {
                    sourceLayer(BOUNDARY_SOURCE_LAYER)
                    lineColor(availableColor)
                    lineWidth(2.0)
                }
                style.addLayer(availableLineLayer)

                // Selected Fill Layer
                selectedFillLayer = fillLayer(
                    SELECTED_FILL_LAYER_ID,
                    SOURCE_ID
                ) {
                    sourceLayer(BOUNDARY_SOURCE_LAYER)
                    fillColor(selectedColor)
                    fillOpacity(0.3)
                }
                style.addLayer(selectedFillLayer)
                // Selected Line Layer
                selectedLineLayer = lineLayer(
                    SELECTED_LINE_LAYER_ID,
                    SOURCE_ID
                ) {
                    sourceLayer(BOUNDARY_SOURCE_LAYER)
                    lineColor(selectedColor)
                    lineWidth(2.0)

                }
                style.addLayer(selectedLineLayer)

                //Zip code Label Layer
                availableLabelLayer = symbolLayer(
                    LABEL_LAYER_ID,
                    SOURCE_ID
                ) {
                    // Labels come from the postal point source layer, while fills and lines use
                    // the boundary source layer.
                    sourceLayer(POINT_SOURCE_LAYER)
                    textColor(selectedColor)
                    textHaloWidth(2.0)
                    textHaloColor(Color.parseColor("#ffffff"))
                    textSize(14.0)
                    // Maps each available id to its zip code without the prefix and every other id
                    // to an empty string; this table is built from availableIds as they stand when
                    // the style loads.
                    textField(
                        Expression.match(
                            Expression.get("id"),
                            *availableIds.map { id ->
                                Expression.literal(id) to
                                    Expression.literal(id.substring(LABEL_PREFIX.length))
                            }.toTypedArray(),
                            fallback = Expression.literal("")
                        )
                    )
                }
                style.addLayer(availableLabelLayer)

                // Passes taps to the view model; returning false leaves the click unconsumed so
                // other listeners still receive it.
                addOnMapClickListener { point ->
                    viewModel.mapTapped(point)
                    return@addOnMapClickListener false
                }
                // Applies the current lists to the layers now that they exist.
                updateAvailableLayers()
                updateSelectedLayers()
            }
        }
    }

    companion object {
        private const val CITY_EXTRA = "CITY_EXTRA"
        const val COVERAGE_AREA_RESPONSE_EXTRA = "COVERAGE_AREA_RESPONSE_EXTRA"
        const val FRAGMENT_RESULT_LISTENER_KEY = "FRAGMENT_RESULT_LISTENER_KEY_EditCityOnMapFragment"

        /**
         * Builds the fragment with the city, which may be null, and the coverage area stored as
         * Serializable arguments under CITY_EXTRA and COVERAGE_AREA_RESPONSE_EXTRA.
         */
        fun newInstance(
            selectedCity: City?,
            coverageAreaResponse: CoverageAreaResponse,
        ) = EditCityOnMapFragment().also {
            val bundle = Bundle().apply {
                putSerializable(CITY_EXTRA, selectedCity)
                putSerializable(COVERAGE_AREA_RESPONSE_EXTRA, coverageAreaResponse)
            }
            it.arguments = bundle
        }

        // Label prefix for zip code names
        private const val LABEL_PREFIX = "USP2"

        // Initial map zoom on load
        private const val MAP_ZOOM = 10.0

        @AttrRes
        private val selectedColor = com.google.android.material.R.attr.colorSecondary
        /**
         * Gray used for the outline and fill of available zips.
         */
        private val availableColor = Color.parseColor("#888888")

        private const val SOURCE_ID = "zipCodeSource"
        private const val AVAILABLE_FILL_LAYER_ID = "availableFillLayerId"
        private const val AVAILABLE_LINE_LAYER_ID = "availableLineLayerId"
        private const val SELECTED_FILL_LAYER_ID = "selectedFillLayerId"
        private const val SELECTED_LINE_LAYER_ID = "selectedLineLayerId"
        private const val LABEL_LAYER_ID = "labelLayerId"
        /**
         * Source layer names within the tileset at ZIP_CODE_URL; the boundary layer feeds the
         * fills and lines, and the point layer feeds the labels.
         */
        private const val BOUNDARY_SOURCE_LAYER = "boundaries_postal_2"
        private const val POINT_SOURCE_LAYER = "points_postal_2"
        private const val ZIP_CODE_URL = "mapbox://mapbox.enterprise-boundaries-p2-v1"
    }
}
