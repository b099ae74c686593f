/*
 * Defines what an opportunity-lead screen must offer a presenter: loading and scroll state, lead
 * fee and opt-in display, list items, and dialogs for instructions, errors and outcomes such as
 * expired, declined or pending leads. Several dialog methods take callbacks, so the caller decides
 * what dismiss, retry or logout do. A companion helper closes a lead screen. It always finishes
 * the activity. Before that, it starts the opportunity center unless a running task shows this
 * activity on top of other activities.
 */
package com.norrino.pros.opportunityleads.mvp

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import io.reactivex.Observable

interface OppLeadView : MvpView {

    fun showInitialLoading()
    fun scrollToMap()
    fun observeScroll(): Observable<Int>
    fun updateLeadFee(leadFee: Double?, consumerOptIn: Boolean)
    fun showActions()
    fun setItems(items: List<OppLeadPresenter.AdapterItem>)
    fun showPassOnOppLeadDialog()
    fun animateDoneLoading()
    fun showInstructionsDialog(
        isInBudgetDisclaimerTest: Boolean,
        firstTimeSeeingDialog: Boolean,
        afterDismiss: (didDontShowThisAgain: Boolean)->Unit
    )
    fun actionInProgress()
    fun showAcceptedOpportunityDialog(consumerPotentialAcceptedLead: Boolean)
    fun showInvitationAccepted(leadId: Int, outsideCoverageArea: Boolean)
    fun setNegativeButtonText(text: String)
    fun close(returnToOppCenter: Boolean = false)
    fun showLearnMoreDialog(isInBudgetDisclaimerTest: Boolean,
                            onCallCustomerCareClicked: ()->Unit)
    fun callCustomerCare()
    fun setConsumerOptIn()
    fun setProOptIn()
    fun showGenericErrorDialog()
    fun showNetworkErrorDialog(onNegative: () -> Unit, onRetry: () -> Unit)
    fun showInternalErrorDialog(onNegative: () -> Unit, onRetry: () -> Unit)
    fun showUnauthorizedDialog(onNegative: () -> Unit, onLogout: () -> Unit)
    fun logOut()
    fun showOpportunityExpired()
    fun showOpportunityDeclined(potLeadId: Int)
    fun showOpportunityPending(data: OpportunityLeadDTO, leadToken: String)
    fun showOpportunityTooSlowJoe()
    fun showOpportunityError()

    companion object {
        // activityLauncher defaults to starting the opportunity center with
        // FLAG_ACTIVITY_CLEAR_TOP. Passing another lambda replaces only that launch, and finish
        // still runs.
        fun onOpportunityLeadSubActivityClosed(activity: Activity, activityLauncher: () -> Unit = {
                activity.startActivity(OpportunityCenterActivity.createIntent(activity).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        ) {
            var isItThe2ndTimeOfThisActivityRunning = false
            // If the service is missing or is not an ActivityManager, the flag stays false, so the
            // launcher runs.
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            activityManager?.let {
                // A task with this activity on top and more activities below means there is somewhere to return to
                for (task in activityManager.getRunningTasks(10)) {
                    if (task.topActivity?.className == activity.javaClass.name &&
                        task.numActivities > 1) {
                        isItThe2ndTimeOfThisActivityRunning = true
                        break
                    }
                }
            }
            if (isItThe2ndTimeOfThisActivityRunning) {
                activity.finish()
            } else {
                // No earlier screen was found to return to, so the launcher runs before this
                // activity finishes.
                activityLauncher()
                activity.finish()
            }
        }
    }
}
