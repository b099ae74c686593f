/*
 * Turns map-screen user actions into analytics events and store dispatches. Each method reads
 * store.currentState() for analytics, and map taps also use that state to decide whether the
 * tapped postal code is advertising, selected or unselected.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.serviceareamgmt.DeselectServiceArea
import com.pelvatia.sp.ui.serviceareamgmt.SelectServiceArea
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMgmtScreenAnalytics
import com.mapbox.geojson.Feature
import javax.inject.Inject

@ApplicationScope
class ServiceAreaMgmtMapViewEventHandler @Inject constructor(
  private val store: Store<AppState, Any?>,
  private val screenActionCreator: ServiceAreaMgmtMapScreenActionCreator,
  private val resources: Resources,
  private val analytics: ALAnalytics
) {

    fun closeFtux() {
        store.dispatch(screenActionCreator.closeFtux())
    }

    fun centerMap() {
        ServiceAreaMgmtMapScreenAnalytics.centerMapViewTapped(analytics, store.currentState())
    }

    fun toggleLegendVisibility(isLegendVisible: Boolean) {
        ServiceAreaMgmtMapScreenAnalytics.legendTapped(analytics, store.currentState())
        // The argument is the current visibility, so dispatching its negation flips the legend:
        // true becomes UpdateLegendVisibility(false).
        store.dispatch(UpdateLegendVisibility(!isLegendVisible))
    }

    fun mapClicked(mapFeatures: List<Feature>, zoomLevel: Int) {
        // Only the first rendered feature whose id starts with the prefix counts, and the prefix
        // is stripped to get the code; with no such feature, the tap does nothing.
        val postalCode = mapFeatures.filter { it.hasProperty("id") && it.getStringProperty("id").startsWith("USP4") }.map { it.getStringProperty("id").replace("USP4", "") }.firstOrNull()
        if (postalCode != null) {
            val isAdvertising = store.currentState().serviceAreaMgmtState.advertisingPostalCodes.contains(postalCode)
            val isSelected = store.currentState().serviceAreaMgmtState.serviceAreaPostalCodes.contains(postalCode)

            // Advertising is checked first, so a code in both the advertising and selected lists
            // shows the alert and is not deselected.
            if (isAdvertising) {
                ServiceAreaMgmtScreenAnalytics.serviceAreaAdvertisingSelected(analytics, store.currentState(), "service areas : map")
                ServiceAreaMgmtMapScreenAnalytics.mapTapped(analytics, store.currentState(), zoomLevel, "Ad Zone")
                val title = resources.getString(R.string.advertising_area)
                val message = resources.getString(R.string.advertising_area_alert)
                val buttonText = resources.getString(R.string.button_ok)
                // Advertising areas are not toggled here; the user only sees an alert built from
                // string resources.
                store.dispatch(ShowAlertDialog(title = title, content = message, positiveButtonText = buttonText))
            } else if (isSelected) {
                ServiceAreaMgmtMapScreenAnalytics.mapTapped(analytics, store.currentState(), zoomLevel, "Deselected")
                store.dispatch(DeselectServiceArea(postalCode))
            } else {
                ServiceAreaMgmtMapScreenAnalytics.mapTapped(analytics, store.currentState(), zoomLevel, "Selected")
                store.dispatch(SelectServiceArea(postalCode))
            }
        }
    }
}
