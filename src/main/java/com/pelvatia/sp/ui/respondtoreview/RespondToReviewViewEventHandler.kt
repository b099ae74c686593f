/*
 * Turns toolbar taps into store actions, reading the current state synchronously. Back compares
 * the review's existing response with the typed text and dispatches either a discard-changes alert
 * or GoBack. Save dispatches input validation and then the action built by
 * RespondToReviewScreenActionCreator.
 */
package com.pelvatia.sp.ui.respondtoreview

import android.content.res.Resources

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.util.isNotEqualToOrNullAndBlank

import javax.inject.Inject

@ApplicationScope
class RespondToReviewViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: RespondToReviewScreenActionCreator,
    private val resources: Resources,
    private val analytics: ALAnalytics
) {

    fun toolbarBackTapped() {
        if (thereAreChanges()) {
            val discardMsg = resources.getString(R.string.alert_discard_changes)
            val discardAction = resources.getString(R.string.action_discard)
            val keepEditingAction = resources.getString(R.string.action_keep_editing)

            // Discarding dispatches GoBack as the positive action. Only text is given for the
            // keep-editing button.
            store.dispatch(
                ShowAlertDialog(
                    content = discardMsg,
                    positiveButtonText = discardAction,
                    positiveButtonAction = GoBack(),
                    negativeButtonText = keepEditingAction
                )
            )
        } else {
            store.dispatch(GoBack())
        }
    }

    fun save() {
        store.dispatch(ValidateInput(RespondToReviewScreen))
        // save() on the action creator is called only after the ValidateInput dispatch returns, so
        // any state that validation wrote is already in place.
        store.dispatch(screenActionCreator.save())
    }

    private fun thereAreChanges(): Boolean {
        // Precondition: a review must be loaded in reviewDetailsState, or the !! throws
        // NullPointerException.
        val review = store.currentState().reviewDetailsState.review!!
        // The left side is null when the review has no retort, or when its text or display is
        // null.
        return review.retort?.text?.display.isNotEqualToOrNullAndBlank(
            store.currentState().respondToReviewsScreenState.input.text
        )
    }
}
