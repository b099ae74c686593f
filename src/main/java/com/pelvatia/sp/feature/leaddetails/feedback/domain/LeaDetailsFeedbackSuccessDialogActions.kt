/*
 * Builds the store actions that submit a lead's feedback and then show the success dialog.
 * showFeedbackSuccessDialog picks the path: with no feedback id it creates feedback through the Rx
 * repository call, otherwise it dispatches the coroutine-based edit action. Both paths dispatch a
 * request action first. On success they dispatch the response, the dialog, the caller's completion
 * action and a delayed GoBack; on failure they dispatch an error action and a network-error
 * snackbar.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.domain

import android.content.res.Resources
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.delayedAction
import com.pelvatia.sp.util.handleResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Application-scoped, so a single instance and its injected coroutine scope are shared across the
 * app.
 */
@ApplicationScope
class LeaDetailsFeedbackSuccessDialogActions @Inject constructor(
        private val leadDetailsRepository: LeadDetailsRepository,
        private val coroutineScope: CoroutineScope,
        private val resources: Resources
) : CoroutineScope {

    /**
     * Delegates to the injected scope, so coroutines started through this class run and are
     * cancelled with that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    fun showFeedbackSuccessDialog(
            onCompleteAction: Any,
            leadId: Long,
            maybeLeadFeedbackId: Long? = null
    ) = authedAsyncAction {

        // we are hard-coding the rating for now
        val rating = 5L
        // we are hard coding the reason too
        val reason = "Other"
        // no notes are sent
        val notes: String? = null

        // Requires a session with an SP: if session.sp is null, the !! throws before any action is
        // dispatched.
        val currentSp = currentState.session.sp!!
        val spId = currentSp.id

        // Dispatched first so the reducer sets isSaving to true; the response or error action
        // later resets it to false.
        dispatch(SaveOrEditLeadFeedbackRequest())
        if (maybeLeadFeedbackId == null) {
            // we want to save
            leadDetailsRepository
                    .saveLeadFeedbackByServiceProviderId(spId, leadId, rating, reason, notes)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // Order matters here: the reason is stored and the dialog is shown
                                // before the caller's completion action, and GoBack comes only
                                // after the delay so the dialog stays visible.
                                dispatch(SaveOrEditLeadFeedbackResponse(reason = reason))
                                dispatch(ToLeadDetailsFeedbackSuccessDialog)
                                dispatch(onCompleteAction)

                                dispatch(delayedAction(GoBack(), 2000))
                            },
                            { error ->
                                dispatch(SaveOrEditLeadFeedbackError(error = error))
                                // The same generic network-error snackbar is shown whatever the
                                // error type.
                                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                            })

        } else {
            // this is a call to edit
            dispatch(editLeadFeedback(
                    spId,
                    maybeLeadFeedbackId,
                    rating,
                    reason,
                    onCompleteAction
            ))
        }
    }

    /**
     * The edit path runs as a coroutine action and reports through handleResult instead of Rx
     * callbacks, and it always sends notes as null. If a failure carries no exception, a
     * RuntimeException is substituted so the error action always has one.
     */
    private fun editLeadFeedback(
            spId: Long,
            leadFeedbackId: Long,
            rating: Long,
            reason: String,
            onCompleteAction: Any
    ) = coroutineAsyncAction {
        leadDetailsRepository
                .editLeadFeedback(
                        spId = spId,
                        leadFeedbackId = leadFeedbackId,
                        rating = rating,
                        reason = reason,
                        notes = null
                )
                .handleResult(
                        onSuccess = {
                            dispatch(SaveOrEditLeadFeedbackResponse(reason = reason))
                            dispatch(ToLeadDetailsFeedbackSuccessDialog)
                            dispatch(onCompleteAction)

                            dispatch(delayedAction(GoBack(), 2000))
                        },
                        onFailure = {
                            dispatch(
                                    SaveOrEditLeadFeedbackError(
                                            error = it.repoError.exception ?: RuntimeException("Error Editing Feedback")
                                    )
                            )
                            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                        }
                )
    }


}
