/*
 * Builds an authenticated coroutine action that deletes the signed-in service provider, passing
 * the first and last names from the edit-contact-info screen state to the profile-edit repository.
 * Progress is reported only by dispatching actions: a request marker, then either analytics,
 * success and navigation to the deleted screen, or a network-error snackbar and failure.
 */
package com.pelvatia.sp.ui.deleteaccount

import android.content.res.Resources

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.profileediting.domain.ProfileEditRepository
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.deleteaccount.confirmation.ToAccountDeleted
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

@ApplicationScope
class DeleteAccountActionCreator @Inject constructor(
    private val profileEditRepository: ProfileEditRepository,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope,
    private val analytics: ALAnalytics
) : CoroutineScope by coroutineScope {

    fun deleteUser(): ((Any) -> Unit, () -> AppState) -> Unit = coroutineAuthedAsyncAction {
        // With no signed-in provider in the session, the action ends here and dispatches nothing.
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        val spId = sp.id
        val state = currentState.editContactInfoScreen

        // Marks the request as started before the repository call is made.
        dispatch(DeleteServiceProviderRequest)

        profileEditRepository.deleteServiceProvider(
            spId,
            state.firstNameInput.text,
            state.lastNameInput.text
        ).handleResult({
            // Analytics reads currentState before the success action is dispatched, so it sees the
            // state from before the deletion.
            DeleteAccountBottomSheetAnalytics.accountDeleted(analytics, currentState)
            dispatch(DeleteServiceProviderSuccess)
            dispatch(GoBack())
            dispatch(ToAccountDeleted())
        }, {
            dispatch(
                ShowSnackbar(
                    resources.getString(
                        R.string.snackbar_network_error
                    ),
                    0
                )
            )
            dispatch(DeleteServiceProviderFailed)
            // The failure path follows the same order as success: a state action, then back
            // navigation, then a follow-up screen.
            dispatch(GoBack())
            // Reopen the delete account screen so the user can retry
            dispatch(
                ToDeleteAccount(
                    authedAsyncAction { }
                )
            )
        })
    }
}
