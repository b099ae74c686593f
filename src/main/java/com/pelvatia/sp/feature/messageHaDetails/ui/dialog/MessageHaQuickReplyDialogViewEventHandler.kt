/*
 * Handles the quick-reply sheet: dismissing goes back, and choosing a reply closes the sheet and
 * then hands the text to the thread.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui.dialog

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messageHaDetails.domain.QuickReplyOptionSelected
import javax.inject.Inject

@ApplicationScope
class MessageHaQuickReplyDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    /** Closes the sheet and hands the chosen reply to the thread. */
    fun onQuickReplyTapped(reply: String) {
        // GoBack comes first, so the reply reaches the store after the sheet's close has been
        // dispatched.
        store.dispatch(GoBack())
        store.dispatch(QuickReplyOptionSelected(reply))
    }
}
