package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.data.redux.AppState
import kotlin.jvm.internal.Ref

/**
 * Action to set up the flow based on the resume flow data.
 */
internal class ResumeFlowResetAction(
    private val backstack: Ref.ObjectRef<List<Screen>>
) : (AsyncAction<AppState>) -> Unit {
    override fun invoke(action: AsyncAction<AppState>) {
        // The ref's element is read when invoked, not at construction, so a list assigned to the
        // ref later is the one used.
        action.dispatch(ResetBackstack<AppState>(backstack.element))
    }
}
