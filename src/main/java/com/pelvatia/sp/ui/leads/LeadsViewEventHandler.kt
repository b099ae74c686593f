/*
 * Turns gestures on the leads screen into store dispatches, analytics events and a few direct side
 * effects. Most handlers get an action from an injected action creator, or build a plain action
 * object, and dispatch it to the shared Store. Any state an action needs is read from
 * store.currentState() at call time. Some handlers skip the store entirely: the SMS card and
 * upsell banner handlers write to SharedPreferences, and the dialer and URL handlers go through
 * ExternalIntentOwner. Removing a filter chip dispatches the filter change first and a full reload
 * second.
 */
package com.pelvatia.sp.ui.leads

import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View

import androidx.core.content.edit

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator
import com.pelvatia.sp.feature.leads.options.domain.ToLeadsOptionsDialog
import com.pelvatia.sp.feature.leads.quality.domain.ToLeadSetQualityDialog
import com.pelvatia.sp.feature.leads.search.domain.ToLeadNameSearchScreen
import com.pelvatia.sp.feature.leads.sortandfilter.domain.ToLeadSortAndFilterOptions
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentScreenActionCreator
import com.pelvatia.sp.feature.smsNotifcationEnrollment.util.incrementSmsCardDismissCounter
import com.pelvatia.sp.feature.smsNotifcationEnrollment.util.startSmsCardNinetyDayInterval
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerActionCreator
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerAnalytics
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.requestareview.source.RaRSourceScreenActionCreator
import com.pelvatia.sp.util.formatPhoneNumber
import com.norrino.sharedcomponents.UnifiedConnectionFramework

import javax.inject.Inject

/**
 * Application-scoped, so one instance serves every leads screen. unifiedConnectionFramework may be
 * null; when it is, showSwitchBusinessToast falls back to the store-driven toast.
 */
@ApplicationScope
class LeadsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: LeadsScreenActionCreator,
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val smsEnrollmentScreenActionCreator: SmsEnrollmentScreenActionCreator,
    private val contactALScreenActionCreator: ContactALScreenActionCreator,
    private val raRSourceScreenActionCreator: RaRSourceScreenActionCreator,
    private val messageHaDetailsScreenActionCreator: MessageHaDetailsScreenActionCreator,
    private val switchBusinessesScreenActionCreator: SwitchBusinessesScreenActionCreator,
    private val upsellProBannerActionCreator: UpsellProBannerActionCreator,
    private val externalIntentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences,
    private val unifiedConnectionFramework: UnifiedConnectionFramework?
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /**
     * The check is for read == true, so a null read is handled like false. For example, read =
     * null takes the else branch and marks the lead as read before opening details. Analytics is
     * logged after the navigation dispatch.
     */
    fun leadTapped(lead: LeadListLead) {
        if (lead.read == true) {
            store.dispatch(
                leadDetailsScreenActionCreator.toLeadDetailsScreen(
                    leadId = lead.leadId,
                    customerId = lead.customerInfo?.userId
                )
            )
        } else {
            store.dispatch(leadDetailsScreenActionCreator.markLeadAsReadToLeadDetailsScreen(lead))
        }
        LeadsScreenAnalytics.leadTapped(analytics, store.currentState(), lead)
    }

    fun feedbackItemTapped(lead: LeadListLead) {
        // The lead-reload action is created here but not dispatched. It is passed inside
        // ToLeadSetQualityDialog for that dialog's flow to use.
        val leadModification = authedAsyncAction {
            dispatch(screenActionCreator.loadSpecificLead(lead.leadId))
        }

        // Analytics is recorded before the dialog action is dispatched.
        LeadsScreenAnalytics.onLeadFeedbackTapped(analytics, store.currentState(), lead)
        store.dispatch(ToLeadSetQualityDialog(lead, leadModification))
    }

    fun errorRetryButtonTapped() {
        store.dispatch(screenActionCreator.retryLoadLeads())
    }

    fun selectedSpAccountChanged() {
        store.dispatch(screenActionCreator.reloadAllLeads())
    }

    fun filterSelected(statusFilter: StatusFilter) {
        store.dispatch(UpdateLeadStatusFilter(statusFilter))
    }

    /**
     * The same raw number appears twice: formatted for display in the dialog text, and unformatted
     * for the dialer.
     */
    fun learnMoreTapped() {
        store.dispatch(
            ShowAlertDialog(
                title = resources.getString(R.string.dialog_title_deals_learn_more),
                content = resources.getString(
                    R.string.dialog_content_deals_learn_more,
                    formatPhoneNumber("15555550100")
                ),
                negativeButtonText = resources.getString(R.string.button_dismiss_all_caps),
                positiveButtonText = resources.getString(R.string.button_call_caps),
                positiveButtonAction = asyncAction {
                    // Runs only when the positive button's asyncAction executes. The call
                    // analytics event and the dialer launch both belong to that action, not to the
                    // learn-more tap itself.
                    LeadsScreenAnalytics.callTapped(
                        analytics,
                        store.currentState()
                    )
                    externalIntentOwner.openDialer("15555550100")
                }
            )
        )
    }

    fun callNowTapped() {
        store.dispatch(contactALScreenActionCreator.toContactALScreen())
        LeadsScreenAnalytics.callTapped(analytics, store.currentState())
    }

    fun jobStatementTapped() {
        // Needs a service provider in session. The !! throws if session.sp is null. The job list
        // URL uses the provider id with statusfilter=all.
        externalIntentOwner.viewURL(
            "https://office.provider-portal.example/app/jobs/${store.currentState().session.sp!!.id}?statusfilter=all"
        )
    }

    fun leadLongPressed(lead: LeadListLead) {
        val leadId = lead.leadId
        // If activityId or read is null, the handler returns without showing any dialog. For
        // example, a lead with activityId = null does nothing on long press.
        val activityId = lead.activityId ?: return
        val isRead = lead.read ?: return
        val isArchived = lead.isArchived
        store.dispatch(ToLeadsOptionsDialog(leadId, activityId, isArchived, isRead))
    }

    fun swipedToRefresh() {
        store.dispatch(screenActionCreator.reloadAllLeads())
    }

    fun onSmsGetStartedTapped() {
        store.dispatch(smsEnrollmentScreenActionCreator.toSmsEnrollmentScreen())
        LeadsScreenAnalytics.onSmsCardGetStartedTapped(analytics, store.currentState())
    }

    fun onSmsCloseCardTapped() {
        // Only preferences are updated and analytics logged; no store action is dispatched. The
        // dismiss counter is incremented before the ninety-day interval starts.
        sharedPreferences.incrementSmsCardDismissCounter()
        sharedPreferences.startSmsCardNinetyDayInterval()

        LeadsScreenAnalytics.onSmsCardDismissTapped(analytics, store.currentState())
    }

    fun onFilterTapped() {
        // Passes the current archive filter and status filter selections, so the options screen
        // opens with the existing choices.
        store.dispatch(ToLeadSortAndFilterOptions(
                      store.currentState().leadsScreenState.archiveTypeFilter,
                      store.currentState().leadsScreenState.selectedStatusFilters))
    }

    fun onArchivedChipRemoved() {
        // The archived filter is removed before the reload is dispatched, so the reload is
        // requested after the filter change.
        store.dispatch(RemoveArchivedFilter)
        store.dispatch(screenActionCreator.reloadAllLeads())
    }

    fun onLeadStatusChipRemoved() {
        // Same order as the archived chip: remove the status filter, then reload all leads.
        store.dispatch(RemoveLeadStatusFilter)
        store.dispatch(screenActionCreator.reloadAllLeads())
    }

    fun onScrollToEnd() {
        store.dispatch(screenActionCreator.loadMoreLeads())
    }

    fun onSearchNameFocused() {
        // Passes the current search text, or an empty string when no name filter is set.
        store.dispatch(ToLeadNameSearchScreen(store.currentState().leadsScreenState.leadNameFilter?.text ?: ""))
    }

    fun onSearchNameCleared() {
        // Acts only when filter text exists, is non-empty and no load is in progress. For example,
        // with text "Ann" and isLoading false, the filter is reset and leads reload. If isLoading
        // is true or the text is empty, nothing happens.
        store.currentState().leadsScreenState.leadNameFilter?.text?.let {
            if (!store.currentState().leadsScreenState.isLoading && it.isNotEmpty()) {
                store.dispatch(UpdateLeadNameSearchFilter("", null, false))
                store.dispatch(screenActionCreator.reloadAllLeads())
            }
        }
    }

    fun onEmptyStateSmsBtnTapped() {
        store.dispatch(smsEnrollmentScreenActionCreator.toSmsEnrollmentScreen())
    }

    fun onEmptyStateAdWithUsBtnTapped() {
        store.dispatch(screenActionCreator.sendAdvertiseWithUs())
    }

    fun onEmptyStateRarTapped() {
        store.dispatch(raRSourceScreenActionCreator.toRaRSourceScreen(screenActionCreator.toLeadsScreen()))
    }

    fun onSendMessageButtonTapped(lead: LeadListLead) {
        // The message analytics event is logged even when customerInfo is null. Navigation happens
        // only when customerInfo is present.
        LeadsScreenAnalytics.onMessageTapped(analytics, store.currentState(), lead)
        lead.customerInfo?.run {
            // Inside run, userId and fullName come from lead.customerInfo, not from the lead
            // itself.
            store.dispatch(
                messageHaDetailsScreenActionCreator.getMsgThreadAndGoToScreen(
                    recipientId = userId,
                    recipientName = fullName,
                    leadId = lead.leadId
                )
            )
        }
    }

    fun onSwitchBusinessToastDismissTapped(view: View) {
        store.dispatch(switchBusinessesScreenActionCreator.dismissSwitchBusinessToast(view))
    }

    fun showSwitchBusinessToast(view: View) {
        // When the framework is injected, its business selection is shown instead of the
        // store-driven toast.
        if (unifiedConnectionFramework != null) {
            unifiedConnectionFramework.showBusinessSelection(view)
        } else {
            store.dispatch(switchBusinessesScreenActionCreator.showSwitchBusinessToast(view))
        }
    }

    fun onUpsellProBannerCloseBtnTapped(view: View) {
        // Hides the banner immediately and stores false under the fresh-launch preference key. No
        // store action is dispatched here.
        view.visibility = View.GONE
        sharedPreferences.edit { putBoolean("v1showUpsellOnFreshLaunchKey", false) }

        UpsellProBannerAnalytics.itemTapped(
            analytics = analytics,
            state = store.currentState(),
            description = "ads upgrade banner dismiss",
            activityLocation = "leads"
        )
    }

    fun onUpsellProBannerLetsTalkBtnTapped(view: View) {
        // The delayed dismissal is an action built from the banner view. The analytics event is
        // logged right after it is dispatched.
        store.dispatch(upsellProBannerActionCreator.dismissBannerAfter10Seconds(view))

        UpsellProBannerAnalytics.itemTapped(
            analytics = analytics,
            state = store.currentState(),
            description = "ads upgrade banner lets talk",
            activityLocation = "leads"
        )
    }
}
