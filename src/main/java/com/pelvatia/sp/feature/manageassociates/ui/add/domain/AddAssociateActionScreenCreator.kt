/*
 * Builds the async action that submits the add-associate form. It reads the session's provider id
 * and the form fields from current state, then dispatches a request action so the reducer turns
 * loading on. It then calls the repository and dispatches success and navigation, or an error plus
 * a network-error snackbar.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain

import android.content.res.Resources
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesRepository
import com.pelvatia.sp.feature.manageassociates.ui.success.domain.ToAddAssociateSuccessScreen
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@ApplicationScope
class AddAssociateActionScreenCreator @Inject constructor(
  private val manageAssociatesRepository: ManageAssociatesRepository,
  private val resources: Resources,
  private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

  fun onAddAssociateTapped(): ((Any) -> Unit, () -> AppState) -> Unit = coroutineAuthedAsyncAction {
    // With no provider in the session, the action ends before any dispatch, so loading never turns
    // on.
    val serviceProviderId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
    val associateDetails = currentState.addAssociateState
    val firstName = associateDetails.firstNameInput.text
    val lastName = associateDetails.lastNameInput.text
    val email = associateDetails.emailInput.text
    val makeAdmin = associateDetails.makeUserAdmin
    // Dispatched before the repository call, so loading is set and any earlier error flag is
    // cleared while the request runs.
    dispatch(AddAssociateRequest)
    val result =
        manageAssociatesRepository.addServiceProviderAssociate(
            serviceProviderId,
            email,
            firstName,
            lastName,
            makeAdmin
        )

    handleResult(
        result,
        {
          // Success clears the loading flag before navigation moves to the success screen.
          dispatch(AddAssociateSuccess)
          dispatch(ToAddAssociateSuccessScreen)
        },
        {
          dispatch(AddAssociateError)
          val message = resources.getString(R.string.snackbar_network_error)
          dispatch(ShowSnackbar(message, 0))
        })
  }
}
