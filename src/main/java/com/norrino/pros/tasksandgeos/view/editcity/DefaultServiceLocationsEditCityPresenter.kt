/*
 * Manages a screen for switching individual ZIP codes of one city on or off within a coverage
 * area. initialize must run first, because city and coverageAreaResponse are lateinit and most
 * other methods read them. Each toggle updates local state and the view right away, then saves the
 * change in a coroutine. If the save fails, the affected toggles are put back. loadCityData
 * fetches the coverage areas again and picks out the same city by name and state code, so both
 * fields end up pointing at fresh server data.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.MapboxHelper
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.di.ResourceProvider

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DefaultServiceLocationsEditCityPresenter(
	managerFactory: ManagerFactory,
	schedulerProvider: SchedulerProvider,
	coroutineProvider: CoroutineProvider,
	private val phoneProvider: PhoneProvider,
	private val resourceProvider: ResourceProvider,
	private val mapboxHelper: MapboxHelper
) : BaseBottomNavPresenter<ServiceLocationsEditCityView>(managerFactory, schedulerProvider, coroutineProvider), ServiceLocationsEditCityPresenter {

	val tasksAndGeosManager: TasksAndGeosManager
		get() = managerFactory.tasksAndGeosManager

	/**
	 * Assigned only in initialize and loadCityData; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var city: City
	internal lateinit var coverageAreaResponse: CoverageAreaResponse

	override val bottomNavItemId: Int
		get() = R.id.action_place_holder

	override fun initialize(city: City, coverageAreaResponse: CoverageAreaResponse) {
		managerFactory.eventLogger.onPageView("Edit City")

		this.city = city
		this.coverageAreaResponse = coverageAreaResponse

		view?.setTitle("${city.name}, ${city.stateCode}")

		showDataInView()
	}

	override fun onSingleZipToggleChanged(zipCode: ZipCode, checked: Boolean): Job {
		managerFactory.eventLogger.event(if(checked) "Edit City: Toggle ZIP On" else "Edit City: Toggle ZIP Off")

		updateTogglesChecked(listOf(zipCode), checked)
		return onZipTogglesChanged(listOf(zipCode), checked)
	}

	override fun onAllZipsToggleChanged(checked: Boolean): Job {
		managerFactory.eventLogger.event(if(checked) "Edit City: Toggle All ZIPs On" else "Edit City: Toggle All ZIPs Off")

		// Only ZIPs whose state differs from the target are sent. For example, turning all on with
		// five ZIPs of which three are active sends two. Every ZIP is still passed to
		// updateTogglesChecked so that all toggles in the view refresh.
		val zipCodesToUpdate = city.zipCodes.filter { it.active != checked }
		updateTogglesChecked(city.zipCodes, checked)
		return onZipTogglesChanged(zipCodesToUpdate, checked)
	}

	private fun onZipTogglesChanged(zipCodes: List<ZipCode>, checked: Boolean) = launch {
		view?.showSavingDialog()
		try {
			val response = io {
				tasksAndGeosManager.updateZipCodesActive(zipCodes, coverageAreaResponse.geoId, checked).blockingGet()
			}

			// validation failed, show error
			val failedZips = response.failedZipDTOS?.failedZips
			// Only the ZIPs the server listed as failed are reverted, so a partly successful batch
			// keeps its accepted changes.
			if(failedZips?.isNotEmpty() == true) {
				updateTogglesChecked(zipCodes.filter { failedZips.contains(it.zipCode)}, !checked)
				val isLastZipError = isLastZipError(response)
				if(!response.message.isNullOrEmpty()) {
					// The last flag is false for the last-ZIP error, and the page view below is
					// logged only in the other case.
					view?.showValidationFailedMessage(response.message!!, checked, !isLastZipError)
				}

				if(!isLastZipError)
					managerFactory.eventLogger.onPageView("ZIP Not Added Alert")
			} else {
				// flag the app rating system that this has been triggered
				if(checked)
					managerFactory.pendingAppRatingTrigger = RateThisAppTriggers.SERVICE_LOCATION
			}
		} catch(e: IOException) {
			// No per-ZIP result is known here, so the whole batch is reverted.
			updateTogglesChecked(zipCodes, !checked)
			view?.showNetworkErrorMessage()
		} catch(e: Throwable) {
			updateTogglesChecked(zipCodes, !checked)
			// RxJava's blockingGet wraps checked exceptions in a RuntimeException, so the cause is
			// checked for a network failure.
			if (e is RuntimeException && e.cause is IOException) view?.showNetworkErrorMessage() else view?.showGenericErrorMessage()
		}

		// Reached on every path, because every Throwable is caught above.
		view?.updateSavingToSaved()
	}

	override fun loadCityData() = launch {
		view?.showSavingDialog()
		try {
			coverageAreaResponse = io {
				tasksAndGeosManager.getCoverageAreas().blockingGet()
			}
			// If the city is no longer present, first throws and the generic error is shown. By
			// then coverageAreaResponse has already been replaced while city still holds the old
			// object.
			city = coverageAreaResponse.allCities.first { it.name == city.name && it.stateCode == city.stateCode}
			showDataInView()
		} catch(e: IOException) {
			view?.showNetworkErrorMessage()
		} catch(e: Throwable) {
			if (e is RuntimeException && e.cause is IOException) view?.showNetworkErrorMessage() else view?.showGenericErrorMessage()
		}
		// Unlike the toggle path, this closes the dialog instead of switching it to its saved
		// state.
		view?.dismissSavingDialog()
	}

	override fun onEditOnMapClicked() {
		managerFactory.eventLogger.event("Edit City: Edit on Map")
		view?.launchEditOnMapActivity(city, coverageAreaResponse)
	}

	override fun logCallEvent() {
		managerFactory.eventLogger.event("ZIP Not Added Alert: Call HA")
	}

	override fun callCustomerService() {
		phoneProvider.startDialerActivity(resourceProvider.getString(R.string.pro_help_phonenumber))
	}

	override fun getStaticMap(width: Int, height: Int) : MapboxStaticMap {
		val centerPoint = Point.fromLngLat(city.centerPoint.longitude(), city.centerPoint.latitude())
		return mapboxHelper.createMapBoxStaticImage(centerPoint, width, height)
	}

	private fun showDataInView() {
		view?.showDataView(city.zipCodes, coverageAreaResponse.geoId)
	}

	/**
	 * Sets the active state of the given zip codes, of their copies in the coverage area response and in the current city.
	 */
	private fun updateTogglesChecked(zipCodesToUpdate: List<ZipCode>, checked: Boolean) {
		// The passed objects are changed first. The lookups by zipCode below then cover other
		// copies of the same ZIP held by city or by the response.
		zipCodesToUpdate.forEach { it.active = checked }

		// Update coverage area response for when we edit on map.
		coverageAreaResponse.allCities.firstOrNull{ it.name == city.name && it.stateCode == city.stateCode }?.let { city ->
			zipCodesToUpdate.forEach { zip ->
				city.zipCodes.firstOrNull { it.zipCode == zip.zipCode }?.active = checked
			}
		}

		// Update zip codes in current city
		zipCodesToUpdate.forEach { zip ->
			city.zipCodes.firstOrNull { it.zipCode == zip.zipCode }?.active = checked
		}

		view?.updateTogglesChecked(zipCodesToUpdate)
	}

	/**
	 * Check if the validation failure is for the last zip
	 *
	 * @param failureResponse response from server
	 * @return whether the message says that the last zip cannot be removed
	 */
	private fun isLastZipError(failureResponse: ServiceLocationsPutResponse) : Boolean {
		val message = failureResponse.message
		// Case-insensitive substring test on the server message; a null or empty message gives
		// false.
		if(!message.isNullOrEmpty() && message.lowercase(Locale.getDefault()).contains("cannot remove the last"))
			return true
		return false
	}
}
