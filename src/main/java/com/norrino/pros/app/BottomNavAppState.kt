/*
 * Immutable bottom navigation UI state, defaulting to the home tab with the bar visible and no
 * tooltip pending.
 */
package com.norrino.pros.app

import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState

data class BottomNavAppState(
    val tabState: BottomNavState = BottomNavState.HOME,
    val isBottomNavVisible: Boolean = true,
    val visibleTabState: BottomNavVisibleTabState = BottomNavVisibleTabState(),
    val needToDisplayOppLeadTooltip: Boolean = false,
    val isAppearanceLightStatusBars: Boolean = false
) {
    /**
     * True only when a tooltip is pending, the OppLead tab is shown and the bar is visible.
     */
    val shouldShowOppLeadTooltip: Boolean
        get() = needToDisplayOppLeadTooltip && visibleTabState.showOppLeadTab && isBottomNavVisible
}
