/*
 * Handles a save response, where a null or empty message means success. On success the non-removed
 * zips become the new baseline in comparedZipCodes and a success dialog is emitted. Otherwise each
 * failed zip's checked flag is flipped back, the rebuilt city list replaces the source, and an
 * alert offering a call is emitted. Only on success is the first expanded city then marked as not
 * removed.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.ui.text.buildAnnotatedString
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.pros.R
import com.norrino.pros.apprating.RateThisAppTriggers
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import kotlinx.coroutines.flow.update

internal suspend fun SelfServiceViewModel.onSaveClickedResponse(
    response: ServiceLocationsPutResponse,
    zipCodesToAdd: ArrayList<String>
) {
    if (response.message.isNullOrEmpty()) {
        if (zipCodesToAdd.isNotEmpty()) {
            // The rating trigger fires only when the save added zips.
            rateThisAppTriggersRepository.saveTriggers(RateThisAppTriggers.SERVICE_LOCATION)
        }

        _uiState.value.source.filter {
            !it.isRemoved
        }.flatMap { it.zipCodes }.map(this::toZipCode).also { comparedZipCodes = it }
        _event.emit(MapAction.ShowDialog(getSuccessAlertData()))
    } else {
        // Every failed zip must exist in some city, or the !! throws. Each lookup uses the running
        // list, so several failures in one city all build on each other.
        var updatedCityList = _uiState.value.source
        // Revert the checked state of every zip code the server failed to update
        response.failedZipDTOS?.failedZips?.forEach { zipCodeString ->
            val correspondingCity = updatedCityList.find { city ->
                city.zipCodes.any { zip -> zip.zipcode == zipCodeString }
            }!!

            val correspondingZipCodeViewObject =
                correspondingCity.zipCodes.find { zip -> zip.zipcode == zipCodeString }!!

            val newZip = correspondingZipCodeViewObject.copy(isChecked = !correspondingZipCodeViewObject.isChecked)
            val newZipCodeList =
                correspondingCity.zipCodes.replaceElement(correspondingZipCodeViewObject, newZip)

            val newCity =
                rebuildItem(correspondingCity, false, newZipCodeList)
            updatedCityList = updatedCityList.replaceElement(correspondingCity, newCity)
        }

        _uiState.update { it.copy(source = updatedCityList) }
        _event.emit(
            MapAction.ShowDialog(
                AlertData(
                    title = resourceProvider.getString(R.string.not_all_zip_codes_updated),
                    body = buildAnnotatedString { append(response.message) },
                    positiveButtonText = resourceProvider.getString(R.string.call),
                    negativeButtonText = resourceProvider.getString(R.string.close),
                    onPositive = { onAlertCallClicked() },
                    onNegative = { }
                )
            )
        )
        // Tracks the screen under its lowercased name unless isCannotRemoveLast holds for this
        // response.
        if (!isCannotRemoveLast(response)) analyticsInterface.trackScreen("ZIP Not Added Alert".lowercase())
        // This early return skips the expanded-city reset below.
        return
    }
    val cities = _uiState.value.source
    // If no city is expanded, the state is left unchanged.
    cities.firstOrNull {
        it.isExpanded
    }?.let {
        val updatedCities = cities.replaceElement(
            it,
            it.copy(
                isRemoved = false
            )
        )
        _uiState.update { uiState ->
            uiState.copy(
                source = updatedCities
            )
        }
    }
}
