/*
 * Turns user actions on the zip list into store actions and analytics. A tap on a zip code in the
 * advertising set never changes the selection; it sends an advertising event and shows an alert
 * dialog. Otherwise, checking an unselected zip dispatches SelectServiceArea, and unchecking a
 * selected zip dispatches DeselectServiceArea. Every tap, whatever the branch, ends with a toggle
 * event.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import android.content.res.Resources

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.serviceareamgmt.DeselectServiceArea
import com.pelvatia.sp.ui.serviceareamgmt.SelectServiceArea
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtScreenAnalytics

import javax.inject.Inject

@ApplicationScope
class ServiceAreaMgmtListZipViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val resources: Resources,
    private val analytics: ALAnalytics
) {

    fun zipCodeTapped(
        zipCode: String,
        isChecked: Boolean
    ) {
        // Stays empty when no branch changes anything, and the empty string is still sent as the
        // action.
        var action = ""
        // The branches are tried in order. For example, a zip that is already selected and arrives
        // with isChecked true matches neither of the last two conditions and falls to else.
        when {
            // Checked first, so an advertising zip shows the alert whatever isChecked is, even if
            // that zip is also in the service area set.
            store.currentState().serviceAreaMgmtState.advertisingPostalCodes.contains(zipCode) -> {
                action = "Ad Zone"
                ServiceAreaMgmtScreenAnalytics.serviceAreaAdvertisingSelected(
                    analytics,
                    store.currentState(),
                    "service areas : list"
                )
                val title = resources.getString(R.string.advertising_area)
                val message = resources.getString(R.string.advertising_area_alert)
                val positiveBtnText = resources.getString(R.string.button_ok)
                store.dispatch(
                    ShowAlertDialog(
                        title = title,
                        content = message,
                        positiveButtonText = positiveBtnText
                    )
                )
            }
            !store.currentState().serviceAreaMgmtState.serviceAreaPostalCodes.contains(zipCode) && isChecked -> {
                action = "Select"
                store.dispatch(SelectServiceArea(postalCode = zipCode))
            }
            store.currentState().serviceAreaMgmtState.serviceAreaPostalCodes.contains(zipCode) && !isChecked -> {
                action = "Deselect"
                store.dispatch(DeselectServiceArea(postalCode = zipCode))
            }
            else -> {
            }
        }
        // Reads the store state after any dispatch above; the city name always comes from the zip
        // screen state.
        ServiceAreaMgmtListZipScreenAnalytics.onZipTapped(
            analytics,
            store.currentState(),
            store.currentState().serviceAreaMgmtListZipScreenState.cityName,
            zipCode,
            action
        )
    }

    /**
     * Only dispatches GoBack; the back navigation sends no analytics event here.
     */
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }
}
