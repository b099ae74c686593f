/*
 * Navigation resets the screen to default state, UpdateLegendVisibility changes legend visibility,
 * and every other action leaves state unchanged.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import com.pelvatia.mobile.core.ui.util.visibleIfTrue

fun reduceServiceAreaMgmtMapScreenState(
    state: ServiceAreaMgmtMapScreenState,
    action: Any
): ServiceAreaMgmtMapScreenState = when (action) {
    is ToServiceAreaMgmtMapScreen -> ServiceAreaMgmtMapScreenState()
    is UpdateLegendVisibility -> state.copy(action.showLegend.visibleIfTrue())
    else -> state
}
