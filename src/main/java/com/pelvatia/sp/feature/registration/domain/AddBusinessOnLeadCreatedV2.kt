/*
 * Runs after a lead is created in the non-V1 flow. It drops the emitted Long, stops loading and
 * moves to the create-account screen. It then dispatches saveFlow through delayedAction with 200L
 * and records the lead-created analytics event.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessScreenAnalytics
import com.pelvatia.sp.util.delayedAction

internal class AddBusinessOnLeadCreatedV2(
        private val action: AsyncAction<AppState>,
        private val creator: RegistrationActionCreator) : (Long) -> Unit {
    override fun invoke(nothing: Long) {
        action.dispatch(StopLoading)
        action.dispatch(ToCreateAccountScreen)
        action.dispatch(delayedAction(creator.saveFlow(), 200L))
        AddBusinessScreenAnalytics.onLeadCreated(creator.analytics)
    }
}
