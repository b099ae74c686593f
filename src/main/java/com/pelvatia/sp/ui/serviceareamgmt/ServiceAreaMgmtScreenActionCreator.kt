/*
 * Builds the asynchronous actions for the service-area management screen. Opening the screen reads
 * a first-time-experience flag from shared preferences and dispatches it with the address and
 * postal-code lists. Saving sends postal codes through the office-home gateway on an IO thread and
 * handles the result on the Android main thread: it records analytics, dispatches a success or
 * failure action and shows a snackbar.
 */
package com.pelvatia.sp.ui.serviceareamgmt

import android.content.SharedPreferences
import android.content.res.Resources

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.Address
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Action Creator for ServiceAreaMgmtScreen
 */
@ApplicationScope
class ServiceAreaMgmtScreenActionCreator @Inject constructor(
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val sharedPreferences: SharedPreferences,
    private val analytics: ALAnalytics,
    private val resources: Resources
) {

    fun toServiceAreaMgmtScreen(
        spPrimaryAddress: Address?,
        advertisingPostalCodes: List<String>,
        serviceAreaPostalCodes: List<String>
    ) = authedAsyncAction<AppState> {
        //read shared prefs, decide whether to show ftux
        val showSAMFtux = sharedPreferences.getBoolean("show_sam_ftux", true)

        // The flag defaults to true when the key was never stored, so the first-time view shows
        // until something writes false.
        dispatch(ToServiceAreaMgmtScreen(spPrimaryAddress, showSAMFtux, advertisingPostalCodes, serviceAreaPostalCodes))
    }

    fun saveServiceAreas(
        serviceProviderId: Long,
        serviceAreaPostalCodes: List<String>,
        screenName: String,
        successHandler: () -> Unit
    ) =
        asyncAction<AppState> {

            // Dispatched before the API call is subscribed, so the request action always precedes
            // the success or failure action.
            dispatch(SaveServiceAreasRequest)

            officeHomeGatewayApi.setServiceAreas(serviceProviderId, serviceAreaPostalCodes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // currentState is read when the response arrives, not when the save began.
                    ServiceAreaMgmtScreenAnalytics.serviceAreaSaved(analytics, currentState, true, screenName)
                    dispatch(SaveServiceAreasSuccess)
                    dispatch(ShowSnackbar(resources.getString(R.string.sam_saved_changes), 0))
                    // Runs only after the success actions are dispatched; the failure path never
                    // calls it.
                    successHandler()
                }, {
                    // Same analytics event as on success, with false marking the failed save.
                    ServiceAreaMgmtScreenAnalytics.serviceAreaSaved(analytics, currentState, false, screenName)
                    dispatch(SaveServiceAreasFailed)
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                })
        }
}
