/*
 * Reports a failed onboarding-checklist load to the store by dispatching a single failure action,
 * without passing along any of the failure's contents.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingChecklist
import com.pelvatia.sp.util.Failure

internal class OnBoardingChecklistFailed(private val authedAsyncAction: AsyncAction<AppState>) : (Failure<OnBoardingChecklist>) -> Unit {
  override fun invoke(it: Failure<OnBoardingChecklist>) {
    authedAsyncAction.dispatch(GetSPChecklistFailed)
  }
}
