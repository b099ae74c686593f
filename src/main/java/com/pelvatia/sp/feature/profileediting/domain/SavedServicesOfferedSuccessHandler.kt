package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class SavedServicesOfferedSuccessHandler(private val action: AsyncAction<AppState>,
                                                  private val creator: ProfileDetailsScreenActionCreator) : (Success<Unit>) -> Unit {

    override fun invoke(it: Success<Unit>) {
        // A null value dispatches nothing: no success action, no creator.profileFromAddress action
        // and no GoBack, so the screen stays open.
        it.value?.let {
            action.apply {
                dispatch(SpPropertiesUpdateSuccess)
                dispatch(creator.profileFromAddress)
                dispatch(GoBack())
            }
        }
    }
}
