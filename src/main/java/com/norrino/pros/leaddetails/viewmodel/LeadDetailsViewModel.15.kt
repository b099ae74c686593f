package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.CallTrackingState
import com.norrino.pros.data.getCallTrackingState
import com.norrino.pros.data.isUncalled
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem.NextSteps
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem.NextSteps.Variant.FinalUpdate
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem.NextSteps.Variant.PostCall
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem.NextSteps.Variant.PostMessage
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.utilities.kotlinextensions.capitalizeWords
import com.norrino.pros.utilities.kotlinextensions.titleCase
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

@HiltViewModel
@Instrumented
class LeadDetailsViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    /**
     * Stays null until a lead is loaded. A null lead falls to the PostCall variant unless
     * isActionEnabled() holds, and it keeps the card hidden.
     */
    private var leadData: LeadData? = null
    private var showNextStepsBottomSheet = false

    fun onNextStepsContactAndQualify() {

        showNextStepsBottomSheet = false
        updateLeadStatus(LeadStatus.ContactAndQualify)
        // Screen and lead-attribute tracking run before the card is built, so they are sent even
        // if building it fails.
        analyticsInterface.trackScreen(
            AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            buildLeadMap()
        )
        analyticsInterface.trackLeadAttributes(
            AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS.description,
            getLeadAttributes())

        // The card is built on the IO dispatcher inside viewModelScope. Any exception is only
        // logged, so on failure no sheet is shown and no error reaches the caller.
        flow<Unit> {

            // Order matters: an enabled action always wins over the uncalled check, so an uncalled
            // lead can still get FinalUpdate. A null lead or spLead makes `== true` false and
            // falls through to PostCall.
            val variant: NextSteps.Variant =
                if (isActionEnabled()) {
                    NextSteps.Variant.FinalUpdate
                } else if (leadData?.spLead?.isUncalled() == true) {
                    NextSteps.Variant.PostMessage
                }
                else NextSteps.Variant.PostCall
            val actions: Map<String, () -> Unit> = when (variant) {
                PostCall -> mapOf(
                    resourceProvider.getString(R.string.did_not_win_job)
                        .capitalizeWords() to {
                            markDidNotWinJob()
                        }
                )
                // PostMessage has no action rows; its message and call taps go through
                // onClickMessage and onClickCall below.
                PostMessage -> emptyMap()
                FinalUpdate -> mapOf(
                    resourceProvider.getString(R.string.mark_as_job_completed)
                        .titleCase() to {
                            triggerMarkJobCompleted()
                        },
                    resourceProvider.getString(R.string.not_pursuing_job)
                        .capitalizeWords() to {
                            refreshLeadDetails()
                        }
                )
            }
            // The card-name strings are lowercased before tracking, so changing case here has no
            // effect on the events.
            val cardName = when (variant) {
                PostCall -> "Guided Post Call Card"
                PostMessage -> "Guided Post-Message Card"
                FinalUpdate -> "Guided Final Update Card"
            }
            // PostMessage uses "Expanded"/"Collapsed" while the other variants use
            // "Expand"/"Collapse". These strings are lowercased and sent as analytics action
            // names, so editing them changes the tracked events.
            val expand = when (variant) {
                PostCall -> "Guided Post Call Card: Expand"
                PostMessage -> "Guided Post-Message Card: Expanded"
                FinalUpdate -> "Guided Final Update Card: Expand"
            }
            val collapse = when (variant) {
                PostCall -> "Guided Post Call Card: Collapse"
                PostMessage -> "Guided Post-Message Card: Collapsed"
                FinalUpdate -> "Guided Final Update Card: Collapse"
            }
            // The card stays hidden for leads whose call tracking is masked and inactive
            val isCardShown = canShowWinJobs() && leadData != null && (leadData?.spLead?.getCallTrackingState() != CallTrackingState.MaskedInactive)
            val nextSteps = NextSteps(
                variant = variant,
                stepsHeaderTitle = resourceProvider.getString(R.string.next_steps)
                    .capitalizeWords(),
                nextStepsSubTitle = resourceProvider.getString(R.string.next_steps)
                    .capitalizeWords(),
                actions = actions,
                onExpand = {
                    analyticsInterface.trackAction(
                        AnalyticsScreenLocation.LEADS_DETAILS.description,
                        expand.lowercase()
                    )
                },
                onCollapse = {
                    analyticsInterface.trackAction(
                        AnalyticsScreenLocation.LEADS_DETAILS.description,
                        collapse.lowercase()
                    )
                },
                showLoadingView = leadDetailsState.isBusy(),
                onClickMessage = { trackLeadEvent("Guided Post-Message Card: Message") },
                onClickCall = { handleContactEvent("Guided Post-Message Card: Call") },
                isCardShown = isCardShown
            )

            showBottomSheet(
                nextSteps
            ) {
                // The same lowercased card name is sent as both the tap and the screen name.
                cardName.lowercase().run {
                    analyticsInterface.trackTap(this)
                    analyticsInterface.trackScreen(this)
                }
            }
        }.catch { Timber.e(it) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }
    override fun onAddNote() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_NOTE.description,
            buildLeadMap()
        )
        analyticsInterface.trackMobileItemClick(
            MobileItemClick(AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description),
            listOf(
                ComponentAttributes(
                    AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_NOTE.description,
                    null,
                    AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )

        trackEvent("Lead Details More: Add Note")

        // The analytics above fire even when there is no lead data; only the navigation is
        // skipped.
        leadData?.let {
            sendEvent(LeadDetailsAction.NavigateToAddNote(it.spLead))
        }?: run {
            Timber.d("no lead data")
            return
        }
    }

}
