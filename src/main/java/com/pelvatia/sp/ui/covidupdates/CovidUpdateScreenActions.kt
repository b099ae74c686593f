/*
 * Builds thunk-style actions for the COVID update screen, each returned as a function of a
 * dispatcher and a state getter. Opening the screen dispatches a navigation action and then a
 * nested load action. The load action fetches the profile for the session's provider on an IO
 * thread and dispatches the result or error on the main thread. Checkbox and availability choices
 * dispatch plain actions. Saving reads covidUpdateScreenState back, turns it into a property list,
 * posts it and goes back on success.
 */
package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderProperty
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Includes api calls to update and get data for Covid Update Screen
 */
@ApplicationScope
class CovidUpdateScreenActions @Inject constructor(
    private val profileGatewayApi: RxServiceProviderProfileGatewayApi,
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi
) {
    fun toCovidUpdateScreen(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        dispatch(ToCovidUpdateScreen)
        // The load action is itself a function value, so it is passed to dispatch rather than
        // called; it runs after ToCovidUpdateScreen is dispatched.
        dispatch( loadCovidUpdateScreenData() )
    }

    fun workAvailSelected(avail: String) : ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        dispatch(CovidWorkAvailabilitySelected(avail))
    }

    private fun loadCovidUpdateScreenData(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        // The `!!` throws if the session has no provider or its id is null, while a missing
        // address or postal code falls back to an empty string instead of failing.
        val spId = currentState.session.sp?.id!!
        val postalCode = currentState.session.sp?.primaryAddress?.postalCode ?: ""
        // CovidUpdateRequest is dispatched before subscribing, so it always precedes the
        // CovidUpdateResponse or CovidUpdateError that the request produces.
        dispatch(CovidUpdateRequest)
        profileGatewayApi.getProfileFromAddress(spId, postalCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    dispatch(CovidUpdateResponse(response))
                },
                { throwable ->
                    dispatch(CovidUpdateError(throwable))
                }
            )
    }

    fun setCovidUpdateScreenData() : ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        val spId = currentState.session.sp?.id!!
        val screenData = currentState.covidUpdateScreenState
        val workAvail  = screenData.workAvailability
        val propertyList = ArrayList<ServiceProviderProperty>()
        // Flags are sent as their toString forms, "true" or "false", and all five are sent
        // whatever their value; the keys match those dispatched by setHealthAndSafetyCheckBox.
        val colCovidExtWorkProp = ServiceProviderProperty("COVID-19-ExteriorWorkOnly", screenData.hasExteriorWork.toString())
        val colCovidUseRemotePayment = ServiceProviderProperty("COVID-19-AcceptRemotePayment", screenData.hasRemotePayment.toString() )
        val colCovidWearMaskGloves = ServiceProviderProperty("COVID-19-WearMasksGloves", screenData.hasWearMasks.toString())
        val colCovidSanitize = ServiceProviderProperty("COVID-19-SanitizeAreaTouched", screenData.hasSanitize.toString())
        val colCovidVideoCalling = ServiceProviderProperty("COVID-19-VideoCalling", screenData.hasVideoCalling.toString())
        propertyList.add(colCovidExtWorkProp)
        propertyList.add(colCovidUseRemotePayment)
        propertyList.add(colCovidWearMaskGloves)
        propertyList.add(colCovidSanitize)
        propertyList.add(colCovidVideoCalling)

        // A null availability sends none of the availability properties, so the list holds 5, 6 or
        // 7 entries.
        if (workAvail != null) {
            propertyList.add(ServiceProviderProperty("COVID-19-WorkAvailability", workAvail))
            // The detail text comes from the input matching the choice, so "Temporarily Closed"
            // sends tempClosedInput.text; any other string sends the availability with no detail.
            when (workAvail) {
                "Actively Performing Full Services" -> {
                    val detail = screenData.activelyInput.text
                    propertyList.add(ServiceProviderProperty("COVID-19-AvailabilityDetail", detail))
                }
                "Temporarily Closed" -> {
                    val detail = screenData.tempClosedInput.text
                    propertyList.add(ServiceProviderProperty("COVID-19-AvailabilityDetail", detail))

                }
                "Offering Limited Services" -> {
                    val detail = screenData.limitedServicesInput.text
                    propertyList.add(ServiceProviderProperty("COVID-19-AvailabilityDetail", detail))
                }
            }
        }

        dispatch(CovidUpdateRequest)
        officeHomeGatewayApi.setServiceProviderProperties(spId, propertyList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Success dispatches only GoBack, and no response action; failures reuse
                    // CovidUpdateError as in loading.
                    dispatch(GoBack())
                },
                { throwable ->
                    dispatch(CovidUpdateError(throwable))
                }
            )

    }

    /**
     * Uses asyncAction, not authedAsyncAction, and maps each checkbox view id to its property key;
     * any other id dispatches nothing.
     */
    fun setHealthAndSafetyCheckBox(viewId: Int, isChecked: Boolean) : ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
        when (viewId) {
            R.id.exterior_cb    -> dispatch(CovidCheckboxUpdated("COVID-19-ExteriorWorkOnly", isChecked) )
            R.id.remote_cb -> dispatch(CovidCheckboxUpdated("COVID-19-AcceptRemotePayment", isChecked ))
            R.id.masks_cb           -> dispatch(CovidCheckboxUpdated( "COVID-19-WearMasksGloves", isChecked ))
            R.id.sanitize_cb        -> dispatch(CovidCheckboxUpdated( "COVID-19-SanitizeAreaTouched", isChecked ))
            R.id.video_cb           -> dispatch(CovidCheckboxUpdated( "COVID-19-VideoCalling", isChecked ))
        }
    }
}
