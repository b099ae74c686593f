/*
 * Builds the actions that the add-associate success screen dispatches to move on. Each method
 * first dispatches a navigation action. It then dispatches a delayed async action that runs after
 * 3000L and replaces the root backstack with a filtered copy. The class delegates CoroutineScope
 * to the injected scope.
 */
package com.pelvatia.sp.feature.manageassociates.ui.success.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.manageassociates.domain.ManageAssociatesScreenActionCreator
import com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesScreen
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.ToAddAssociateScreen
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateScreen
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessScreen
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.util.delayedAction
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@ApplicationScope
class AddAssociateSuccessScreenActionCreator @Inject constructor(
    private val manageAssociatesScreenActionCreator: ManageAssociatesScreenActionCreator,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    /**
     * Navigation is delegated to ManageAssociatesScreenActionCreator. The delayed reset then
     * removes the add, success and manage-associates screens from the backstack.
     */
    fun toManageAssociatesScreen() = coroutineAuthedAsyncAction {
        dispatch(manageAssociatesScreenActionCreator.toManageAssociatesScreen())
        // Once navigation has settled, drop the add-associate flow screens from the backstack
        dispatch(
            delayedAction(
                asyncAction {
                    // The backstack is read from currentState when the delayed action runs, not
                    // when this method is called, so screens pushed in between are also filtered.
                    dispatch(
                        ResetBackstack(
                            currentState.rootNavigation.backstack.filterNot {
                                // filterNot removes every matching entry, duplicates included, and
                                // keeps the order of the rest.
                                it == AddAssociateScreen || it == ManageAssociatesScreen || it == AddAssociateSuccessScreen
                            })
                    )
                },
                3000L
            )
        )
    }

    /**
     * Reopens the add-associate screen. Unlike toManageAssociatesScreen, this reset keeps
     * ManageAssociatesScreen entries on the backstack.
     */
    fun toAddAssociateScreen() = coroutineAuthedAsyncAction {
        dispatch(ToAddAssociateScreen)
        // Once navigation has settled, drop the previous add-associate screens from the backstack
        dispatch(
            delayedAction(
                asyncAction {
                    dispatch(
                        ResetBackstack(
                            currentState.rootNavigation.backstack.filterNot {
                                it == AddAssociateScreen || it == AddAssociateSuccessScreen
                            })
                    )
                },
                3000L
            ))
    }
}
