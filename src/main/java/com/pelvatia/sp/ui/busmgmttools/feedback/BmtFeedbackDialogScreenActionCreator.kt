package com.pelvatia.sp.ui.busmgmttools.feedback

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.busmgmttools.BmtScreenAnalytics
import com.pelvatia.sp.ui.busmgmttools.complete.showBmtFeedbackCompleteDialog
import com.pelvatia.sp.util.delayedAction
import javax.inject.Inject


/**
 * Action Creator for [ToBmtFeedbackDialogScreen]
 */
@ApplicationScope
class BmtFeedbackDialogScreenActionCreator @Inject constructor(private val externalIntentOwner: ExternalIntentOwner,
                                                               private val resources: Resources,
                                                               private val analytics: ALAnalytics) {


    /**
     * Closes the dialog, shows the completion dialog and logs the sent [feedbackText]
     */
    fun sendFeedback(feedbackText: String) = authedAsyncAction {

        // Closes the feedback dialog before the completion dialog is queued; the completion dialog
        // is dispatched with a 500 ms delay instead of in the same step.
        dispatch(GoBack())
        dispatch(delayedAction(showBmtFeedbackCompleteDialog(), 500))

        //Send the success analytic.
        BmtScreenAnalytics.feedbackSendSuccessful(analytics, currentState, feedbackText)
    }

    /**
     * Closes the dialog, shows the completion dialog and opens an e-mail client to send feedback
     */
    fun sendFeedbackViaEmail() = authedAsyncAction {
        dispatch(GoBack())
        dispatch(delayedAction(showBmtFeedbackCompleteDialog(), 500))

        // The subject carries the SP id, falling back to the unknown string when the session has
        // no SP or the SP has no id.
        externalIntentOwner.openEmailClient(resources.getString(R.string.bmt_feedback_email),
                resources.getString(R.string.feedback_email_subject_spid, currentState.session.sp?.id?.toString() ?: resources.getString(R.string.unknown)))

    }
}
