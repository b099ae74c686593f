/*
 * Runs the remove-associate-access flow: one action records the chosen associate in state, and the
 * other deletes that associate through the repository. Deletion reads the provider id from the
 * session and the associate from removeAssociateAccessState, so toRemoveAssociateAccessScreen must
 * run first. On success it navigates back and then reloads the associates list; on failure it
 * shows a network-error snackbar.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.domain

import android.content.res.Resources
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.manageassociates.data.RemoveAssociate
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesRepository
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesScreenActionCreator
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Delegating CoroutineScope to the injected scope makes this class itself a scope backed by that
 * one.
 */
@ApplicationScope
class RemoveAssociateAccessScreenActionCreator @Inject constructor(
    private val manageAssociatesRepository: ManageAssociatesRepository,
    private val manageAssociatesScreenActionCreator: ManageAssociatesScreenActionCreator,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    fun toRemoveAssociateAccessScreen(removeAssociate: RemoveAssociate) =
        coroutineAuthedAsyncAction {
            dispatch(ToRemoveAssociateAccessScreen(removeAssociate))
        }

    fun onRemoveAccessTapped() = coroutineAuthedAsyncAction {

        // With no provider in the session, the action returns before any request; the non-null
        // assertion throws if no associate was stored.
        val resultOrError = manageAssociatesRepository
            .deleteAssociate(
                spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction,
                associateUserId = currentState.removeAssociateAccessState.removeAssociate!!.userId
            )

        resultOrError.handleResult(
            onSuccess = {
                dispatch(GoBack())
                dispatch(manageAssociatesScreenActionCreator.getServiceProviderAssociates())
            },
            onFailure = { dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1)) }
        )
    }
}
