/*
 * Builds authed async actions that open the associates screen and load the current provider's
 * associates. Opening dispatches navigation first, which resets the state, and then the fetch. The
 * fetch dispatches Request, then Success or Error, so its flags always land on fresh state.
 */
package com.pelvatia.sp.feature.manageassociates.domain

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.util.handleResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@ApplicationScope
class ManageAssociatesScreenActionCreator
@Inject
constructor(
  private val manageAssociatesRepository: ManageAssociatesRepository,
  private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope{

  fun toManageAssociatesScreen() = coroutineAuthedAsyncAction<AppState> {
    dispatch(ToManageAssociatesScreen)
    dispatch(getServiceProviderAssociates())
  }

  fun getServiceProviderAssociates() = coroutineAuthedAsyncAction<AppState> {
    // With no provider in the session, nothing is dispatched, so the state keeps its defaults.
    val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction

    dispatch(ManageAssociatesRequest)

    // A success whose value is null dispatches nothing, leaving loading set by the request.
    manageAssociatesRepository
      .getServiceProviderAssociates(spId)
      .handleResult({ result ->
        result.value?.let { dispatch(ManageAssociatesSuccess(it)) }
      }, { dispatch(ManageAssociatesError) })
  }
}
