/*
 * Shows one city's zip codes as an editable list and hands every user action to a presenter, which
 * answers through the ServiceLocationsEditCityView callbacks. Startup waits for the first global
 * layout, then passes the City and CoverageAreaResponse from the intent extras to
 * presenter.initialize. The presenter replies with showDataView, which builds the adapter and
 * submits a header, one row per zip code and a footer. Toggle changes go to the presenter, and
 * updateTogglesChecked rebuilds the list from the stored zipCodes. Editing on the map opens
 * another activity, and on return the presenter reloads the city data.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.core.exceptions.ServicesException
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityServiceLocationsEditCityBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode
import com.norrino.pros.tasksandgeos.view.editcity.data.EditCityListItem
import com.norrino.pros.tasksandgeos.view.editcityonmap.EditCityOnMapActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.toDp
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class ServiceLocationsEditCityActivity : ProsBaseBottomNavPresenterActivity<ServiceLocationsEditCityView, ServiceLocationsEditCityPresenter>(),
        ServiceLocationsEditCityView {

    companion object {
        private const val CITY_EXTRA = "CITY"
        private const val COVERAGE_AREA_RESPONSE_EXTRA = "COVERAGE_AREA_RESPONSE_EXTRA"
        /**
         * Request code matched in onActivityResult, where any result code, including a cancel,
         * triggers a reload.
         */
        private const val EDIT_ON_MAP_REQUEST = 55

        /**
         * Both extras are read back in onCreate with getSerializableExtra and a non-null cast, so
         * a missing extra makes that cast throw.
         */
        fun createIntent(context: Context, city: City, coverageAreaResponse: CoverageAreaResponse): Intent =
                Intent(context, ServiceLocationsEditCityActivity::class.java)
                        .putExtra(CITY_EXTRA, city)
                        .putExtra(COVERAGE_AREA_RESPONSE_EXTRA, coverageAreaResponse)
    }

    /**
     * Assigned only in showDataView, so calling updateTogglesChecked before showDataView would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var recyclerViewAdapter: ServiceLocationsEditCityRecyclerViewAdapter
    /**
     * Holds the list that submitItems reads the active flags from; updateTogglesChecked ignores
     * its argument and reuses this reference.
     */
    private var zipCodes: List<ZipCode> = emptyList()

    // inner content is inflated as the first child of the base activity's container
    private val binding: ActivityServiceLocationsEditCityBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first use in showDataView, after the base activity has inflated
        // innerContentViewLayoutId into container.
        ActivityServiceLocationsEditCityBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    override val innerContentViewLayoutId: Int = R.layout.activity_service_locations_edit_city

    override fun createPresenter(intent: Intent): ServiceLocationsEditCityPresenter = PresenterFactory.getInstance()
            .createServicesLocationsEditCityPresenter(ContextResourceProvider(this), PhoneProvider.DefaultPhoneProvider(this))

    override fun createView(): ServiceLocationsEditCityView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()

        //wait for layout to prepare image dimensions
        window.decorView.rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes initialize run once; otherwise every later
                // layout pass would initialize the presenter again.
                window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                presenter.initialize(intent.getSerializableExtra(CITY_EXTRA) as City,
                        intent.getSerializableExtra(COVERAGE_AREA_RESPONSE_EXTRA) as CoverageAreaResponse)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * The cast selects Activity.setTitle(CharSequence), so this does not call itself.
     */
    override fun setTitle(title: String) {
        setTitle(title as CharSequence)
    }

    override fun showDataView(zipCodes: List<ZipCode>, geoId: Int) {
        this.zipCodes = zipCodes
        recyclerViewAdapter = ServiceLocationsEditCityRecyclerViewAdapter()
        binding.serviceLocationsEditCityRecyclerView.layoutManager = LinearLayoutManager(this@ServiceLocationsEditCityActivity)
        binding.serviceLocationsEditCityRecyclerView.adapter = recyclerViewAdapter
        submitItems()
    }

    override fun updateTogglesChecked(zipCodes: List<ZipCode>) {
        // The presenter has already set the new state on the shared ZipCode objects.
        submitItems()
    }

    /**
     * The list is a header (map, counts, edit on map), one row per zip code and a footer. The
     * geoId passed back by the old adapter was dropped, so rows report only the zip code and its
     * new state to the presenter.
     */
    private fun submitItems() {
        // The count text takes active and total zip codes, so 3 active out of 5 formats 3 and 5
        // into the string resource.
        val header = EditCityListItem.HeaderItem(
            showViewOnlyCall = false,
            modifiable = true,
            selectedText = getString(R.string.selected_zip_codes, zipCodes.count { it.active }, zipCodes.size),
            onCallCustomerServiceClicked = { presenter.callCustomerService() },
            onEditOnMapClicked = { presenter.onEditOnMapClicked() },
            onAllZipsToggleChanged = { checked -> presenter.onAllZipsToggleChanged(checked) },
            createMapBoxStaticImage = { width, height -> presenter.getStaticMap(width, height) },
        )
        // Each row's lambda captures its own ZipCode instance, so the presenter gets the same
        // object that sits in zipCodes.
        val rows = zipCodes.map { zipCode ->
            EditCityListItem.ZipCodeItem(
                toggleShown = true,
                modifiable = true,
                zipCode = zipCode.zipCode,
                active = zipCode.active,
                onSingleZipToggleChanged = { checked -> presenter.onSingleZipToggleChanged(zipCode, checked) },
            )
        }
        val footer = EditCityListItem.FooterItem(
            modifiable = true,
            onAllZipsToggleChanged = { checked -> presenter.onAllZipsToggleChanged(checked) },
        )
        // The header always comes first and the footer last, and every call builds new item
        // objects with new lambdas.
        recyclerViewAdapter.submitList(listOf(header) + rows + footer)
    }

    override fun showValidationFailedMessage(message: String, checked: Boolean, logCallEvent: Boolean) {

        // The title depends on the toggle direction: true picks not_all_zip_codes_added, false
        // picks not_all_zip_codes_removed.
        AlertDialog.Builder(this)
                .setTitle(getString(if (checked) R.string.not_all_zip_codes_added else R.string.not_all_zip_codes_removed))
                .setMessage(message)
                .setNegativeButton(R.string.close) { dialog, _ ->
                    dialog.cancel()
                }.setPositiveButton(R.string.call) { _, _ ->
                    presenter.callCustomerService()

                    // Only this dialog makes the call event optional; the generic error dialog
                    // always logs it.
                    if (logCallEvent) {
                        presenter.logCallEvent()
                    }
                }.create().show()
    }

    override fun showNetworkErrorMessage() {
        showErrorDialog(R.string.network_error_message)
    }

    override fun showGenericErrorMessage() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.error_updating_locations))
                .setMessage(null)
                .setNegativeButton(R.string.close) { dialog, _ ->
                    dialog.cancel()
                }.setPositiveButton(R.string.call) { _, _ ->
                    presenter.callCustomerService()
                    presenter.logCallEvent()
                }.create().show()
    }

    override fun launchEditOnMapActivity(city: City, coverageAreaResponse: CoverageAreaResponse) {
        startActivityForResult(EditCityOnMapActivity.createIntent(this, city, coverageAreaResponse), EDIT_ON_MAP_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads whatever the result was, and other request codes go to super.
        if (requestCode == EDIT_ON_MAP_REQUEST) {
            presenter.loadCityData()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun dismissSavingDialog() {
        dismissNewProgressDialog()
    }

    /**
     * The decor view width is 0 before the first layout, which is why initialize waits for the
     * global layout.
     */
    override fun getStaticImageWidth(): Int = window.decorView.width.toDp()

    /**
     * The height is a fixed value and does not scale with the window, unlike the width.
     */
    override fun getStaticImageHeight(): Int = 100
}
