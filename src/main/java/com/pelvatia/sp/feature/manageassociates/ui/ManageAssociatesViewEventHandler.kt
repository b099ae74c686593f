/*
 * Turns each user action on the manage-associates screen into a store dispatch: going back,
 * refetching associates, opening the remove-access screen for one associate, or opening the add
 * screen.
 */
package com.pelvatia.sp.feature.manageassociates.ui

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.manageassociates.data.RemoveAssociate
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesScreenActionCreator
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.ToAddAssociateScreen
import com.pelvatia.sp.feature.manageassociates.ui.remove.domain.RemoveAssociateAccessScreenActionCreator
import javax.inject.Inject

/**
 * Scoped to the application component, so views injected from it share one instance.
 */
@ApplicationScope
class ManageAssociatesViewEventHandler @Inject constructor(
  private val store: Store<AppState, Any>,
  private val manageAssociatesScreenActionCreator: ManageAssociatesScreenActionCreator,
  private val removeAssociateAccessScreenActionCreator: RemoveAssociateAccessScreenActionCreator
) {

  fun onBackTapped() {
    store.dispatch(GoBack())
  }

  fun onRetryTapped() {
    // Retry dispatches the same associates fetch the action creator builds; no local state is
    // reset here.
    store.dispatch(manageAssociatesScreenActionCreator.getServiceProviderAssociates())
  }

  fun onTrashcanTapped(removeAssociate: RemoveAssociate) {
    // The tapped associate travels in the action that opens the remove-access screen.
    store.dispatch(
        removeAssociateAccessScreenActionCreator.toRemoveAssociateAccessScreen(removeAssociate)
    )
  }

  fun onAddAssociateTapped() {
    store.dispatch(ToAddAssociateScreen)
  }
}
