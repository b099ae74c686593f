/*
 * Supplies the action that opens the upgrade-account screen: the function built by
 * authedAsyncAction, once run, dispatches ToUpgradeAccountScreen to the app-wide store.
 */
package com.pelvatia.sp.feature.upgrade_account

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import javax.inject.Inject

@ApplicationScope
class UpgradeAccountScreenActionCreator @Inject constructor(
  private val store: Store<AppState, Any>
) {

  fun toUpgradeAccountScreen(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
    store.dispatch(ToUpgradeAccountScreen)
  }

}
