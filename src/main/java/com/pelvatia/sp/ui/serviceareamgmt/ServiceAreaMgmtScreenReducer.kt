/*
 * Builds the next service area management screen state from navigation, selection, save and FTUX
 * actions. Any other action goes to the tabbed-pages reducer. Each branch that changes
 * serviceAreaPostalCodes or advertisingPostalCodes runs reduceNonAdvertisingServiceAreaPostalCodes
 * afterwards, so the derived set never goes stale.
 */
package com.pelvatia.sp.ui.serviceareamgmt

import android.view.View
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.ui.misc.tabbedpages.reduceTabbedPagesState
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.CloseFtux

fun reduceServiceAreaMgmtScreenState(
  state: ServiceAreaMgmtScreenState,
  action: Any
): ServiceAreaMgmtScreenState {
  return when (action) {
    is ToServiceAreaMgmtScreen -> {
      // Entering the screen replaces the previous state completely. Any field not passed here
      // takes its constructor default, including the tab pages and the pending-change flags.
      val initialState = ServiceAreaMgmtScreenState(
        spPrimaryAddress = action.spPrimaryAddress,
        advertisingPostalCodes = action.advertisingPostalCodes,
        serviceAreaPostalCodes = action.serviceAreaPostalCodes,
        ftuxVisibility = action.isFtuxVisible.visibleIfTrue(true)
      )
      reduceNonAdvertisingServiceAreaPostalCodes(initialState)
    }
    is SelectServiceArea -> {
      // The edit counts as pending as soon as it is made, and stays pending until a save succeeds.
      reduceNonAdvertisingServiceAreaPostalCodes(
        state.copy(
          serviceAreaPostalCodes = state.serviceAreaPostalCodes + action.postalCode,
          hasPendingChanges = true
        )
      )
    }
    is DeselectServiceArea -> {
      reduceNonAdvertisingServiceAreaPostalCodes(
        state.copy(
          serviceAreaPostalCodes = state.serviceAreaPostalCodes - action.postalCode,
          hasPendingChanges = true
        )
      )
    }
    is SaveServiceAreasRequest -> {
      // Only the loading state changes. Selections and pending changes stay as they are while the
      // save runs.
      state.copy(loadingState = LoadingState.LOADING)
    }
    is SaveServiceAreasSuccess -> {
      // hasServiceAreaChanged is set here and no branch of this reducer clears it, except entering
      // the screen, which rebuilds the state.
      state.copy(hasPendingChanges = false, hasServiceAreaChanged = true, loadingState = LoadingState.IDLE)
    }
    is SaveServiceAreasFailed -> {
      // hasPendingChanges stays as it was, so a failed save keeps the edits marked unsaved.
      state.copy(loadingState = LoadingState.ERROR)
    }
    is CloseFtux -> {
      state.copy(ftuxVisibility = View.GONE)
    }
    else -> {
      // Actions not matched above are treated as tab actions. A tab action that matched an earlier
      // branch would never reach the tab reducer.
      state.copy(tabbedPagesState = reduceTabbedPagesState(state.tabbedPagesState, action))
    }
  }
}

fun reduceNonAdvertisingServiceAreaPostalCodes(state: ServiceAreaMgmtScreenState): ServiceAreaMgmtScreenState {
  // The result is service area codes minus advertising codes. For example, service {A, B, C} with
  // advertising {B} gives {A, C}. An advertising code outside the service area has no effect.
  val nonAdvertisingPostalCodes = state.serviceAreaPostalCodes - state.advertisingPostalCodes
  return state.copy(nonAdvertisingServiceAreaPostalCodes = nonAdvertisingPostalCodes)
}
