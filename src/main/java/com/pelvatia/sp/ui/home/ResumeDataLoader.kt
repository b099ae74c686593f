/*
 * On resume, if the store flags the request-a-review text flow as complete, shows its completion
 * dialog and then dispatches the SMS-client-closed action, in that order.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.requestareview.complete.showRaRCompleteDialog
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.SMSClientClosed

internal object ResumeDataLoader : (AsyncAction<AppState>) -> Unit {
  override fun invoke(authedAsyncAction: AsyncAction<AppState>) {
    if (authedAsyncAction.currentState.raRTextScreenState.showRaRTextComplete) {
      authedAsyncAction.dispatch(showRaRCompleteDialog())
      authedAsyncAction.dispatch(SMSClientClosed)
    }
  }
}
