package com.pelvatia.sp.ui.serviceareamgmt

import android.view.View
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.mybusiness.domain.Address
import com.pelvatia.sp.ui.misc.tabbedpages.Page
import com.pelvatia.sp.ui.misc.tabbedpages.TabbedPagesState

/**
 * Immutable state of the service area screen. By default there is no primary address, every postal
 * code list is empty, there are no pending changes, loading is idle and ftuxVisibility holds the
 * View constant VISIBLE.
 */
data class ServiceAreaMgmtScreenState(
        val spPrimaryAddress: Address? = null,
        /** List of advertising postal codes to render in Advertising Service Areas tab */
        val advertisingPostalCodes: List<String> = listOf(),
        /** List of service area postal codes to render in Additional Service Areas tab */
        val serviceAreaPostalCodes: List<String> = listOf(),
        /** List of near by service area postal codes as suggestions to render in Additional
         * Service Areas tab*/
        val nonAdvertisingServiceAreaPostalCodes: List<String> = listOf(),
        /** Is in edit mode, allow user to update service area */
        val hasPendingChanges: Boolean = false,
        /** Has service area changed */
        val hasServiceAreaChanged: Boolean = false,
        /** the state for loading / progress indicator overlay view */
        val loadingState: LoadingState = LoadingState.IDLE,
        val ftuxVisibility: Int = View.VISIBLE,
        /** Tab Pages State */
        val tabbedPagesState: TabbedPagesState =
                TabbedPagesState(
                        ServiceAreaMgmtScreen,
                        SERVICE_AREA_TAB_PAGES,
                        0)
)

/**
 * The two tabs of the service area screen: the map first, then the list of cities and postal codes.
 */
val SERVICE_AREA_TAB_PAGES = listOf(
        Page(R.layout.screen_service_area_mgmt_map, R.string.service_area_tab_map),
        Page(R.layout.screen_service_area_mgmt_list, R.string.service_area_tab_list)
)
