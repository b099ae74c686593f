package com.norrino.pros.leaddetails.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.kotlinextensions.ifNullOrEmpty
import com.norrino.pros.utilities.kotlinextensions.longOrZero
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val leadDetailsManager: LeadDetailsManager,
    private val analyticsInterface: AnalyticsInterface,
    private val asyncInfoSection: StateFlow<LeadDetailsAdapterItem.InfoSection>,
) : ViewModel(),
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.MoreActionsListener {

    /**
     * Stays null until lead data is set. Handlers that use it skip their work or fall back when it
     * is null.
     */
    private var leadData: LeadData? = null

    private var showMenuItemAddToContacts = false

    private var isWinJobs = false

    private lateinit var bottomSheetData: LeadDetailsBottomSheetItem

    override fun sendQuickReply() {
        // Everything below needs loaded lead data. Without it, nothing is tracked or sent, and
        // only a log line is written.
        leadData?.run {
            analyticsInterface.trackScreenAction(
                AnalyticsScreenLocation.LEAD_DETAILS.description,
                AnalyticsUserAction.LEAD_DETAILS_ENCOURAGE_OUTREACH_SEND_QUICK_REPLY_TAPPED.description,
                buildLeadMap()
            )
            analyticsInterface.trackItemClick(
                item = MobileItemClick(
                    element = AnalyticsUserAction.SEND_QUICK_REPLY_TAPPED.description
                ),
                components = listOf(
                    ComponentAttributes(
                        detail = AnalyticsUserAction.QUICK_REPLY_BANNER.description
                    )
                )
            )
            val spInfo = spInfoManager.requireSpInfo()
            sendEvent(
                LeadDetailsAction.ShowOutReachBottomSheet(
                    QuickMessagePlaceholders(
                        consumerName = spLead.consumerFirstName.orEmpty(),
                        spFirstName = spInfo.contactFirstName,
                        spCompanyName = spInfo.companyName
                    ),
                    spLead
                )
            )
        } ?: run {
            Timber.w("Lead data not initialized, leaving automated message flow")
        }
    }

    /**
     * Returns the injected instance itself, so every caller observes the same source.
     */
    fun getAsyncInfoSection() = asyncInfoSection

    fun trackMapViewTapped() {
        analyticsInterface.trackItemClick(
            item = MobileItemClick(
                element = AnalyticsUserAction.MAP_VIEW_ACTION_TAPPED.description
            ),
            components = listOf(
                ComponentAttributes(
                    screenLocation = AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
    }

    fun tryToShowActionsBottomSheet() {
        val buttonsViewData = buildUiState()

        // Win-jobs leads first load estimate info on the io dispatcher. The flow runs in
        // viewModelScope, so it stops when the view model is cleared.
        if (isWinJobs) {
            spInfoRepository.getEntityIdFlow()
                .mapToEstimateInfo(this, buttonsViewData)
                .catch { e ->
                    postEvent(
                        LeadDetailsAction.ShowGetEstimateError {
                            // Dismissing the estimate error posts ErrorDismissed(true) from inside
                            // the error action's callback.
                            postEvent(LeadDetailsAction.ErrorDismissed(true))
                        }
                    )
                    Timber.e(e, "Error getting estimate information")
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)

        } else {
            showBottomSheet(
                LeadDetailsBottomSheetItem.ActionsBottomSheetItem(
                    isCall = buttonsViewData.isCallValue && leadData?.spLead?.let { spLead ->
                        leadDetailsManager.getPhoneNumbers(spLead).isNotEmpty()
                    } == true,
                    isText = buttonsViewData.isTextValue,
                    isMessage = buttonsViewData.isMessageValue,
                    isEmail = buttonsViewData.isEmailValue,
                    onCall = { logCallClick() },
                    onMessage = { logMessageClick() },
                    onText = { logTextClick() },
                    onEmail = { logEmailClick() }
                ))
        }

    }

    override fun onEmailClicked(email: String) {
        sendEvent(LeadDetailsAction.CopyToClipboard(label = "Email", value = email))
    }

    fun createCallItem(item: LeadActivity, formattedDate: String) = LeadDetailsAdapterItem.HistorySection.HistoryItem(
        time = item.modifyDate ?: item.createDate ?: Date(),
        createdText = formattedDate,
        contactName = "Called ${leadData?.spLead?.consumerFirstName} ${leadData?.spLead?.consumerLastName}",
        contactDetail = formatTalkTime(item.duration?.toLong().longOrZero())
    )

    @VisibleForTesting
    fun trackPageView(page: String) {
        // Order matters: "Mobile Payments" is replaced before "Mobile Payment". If the order were
        // reversed, "Mobile Payments" would become "Win Jobs Paymentss".
        val replacements = listOf("Lead Details" to "Job Details", "Mobile Payments" to "Win Jobs Payments", "Mobile Payment" to "Win Jobs Payments")
        val newPageName = if (isWinJobs) {
            replacements.fold(page) { acc, (original, replacement) ->
                acc.replace(original, replacement)
            }
        } else {
            page
        }
        // Lowercasing happens after the replacements, so the match keys stay in their original
        // case. For example, "Lead Details More" becomes "job details more" in win-jobs mode.
        analyticsInterface.trackScreenName(newPageName.lowercase())
        analyticsInterface.trackScreenViewEvent(newPageName.lowercase())
    }

    override fun onAddToContacts() {
        val actionName = AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_CONTACTS
        analyticsInterface.trackScreenAction(
            AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            actionName.description,
            buildLeadMap()
        )

        analyticsInterface.trackItemClick(
            item = MobileItemClick(
                element = AnalyticsUserAction.MORE_MENU_OPTION_TAPPED.description
            ),
            components = listOf(
                ComponentAttributes(
                    text = actionName.description,
                    screenLocation = AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
        trackEvent("Lead Details More: Add to Contacts")
        // Analytics for add-to-contacts are recorded before the contacts permission check is
        // requested, so they fire even if permission is later denied.
        sendEvent(
            LeadDetailsAction.CheckPermissionToReadContacts(
                onMoreActionsAddToContactsClickedHandler()
            )
        )
    }

    fun getUnreadMessageFlow() = flowOf(
        LeadDetailsAdapterItem.ChatSection(
            unreadMessage = if (leadData?.spLead?.hasNewMessages == true) {
                // When the unread text is null or empty, the photo message text is used instead.
                leadData?.spLead?.unreadMessageText.ifNullOrEmpty {
                    getNewPhotoMessage()
                }
            } else {
                ""
            }
        )
    )

    fun trackRequestReviewTapped() {
        analyticsInterface.trackItemClick(
            item = MobileItemClick(
                element = AnalyticsUserAction.REQUEST_REVIEW_CTA_TAPPED.description
            ),
            components = listOf(
                ComponentAttributes(
                    text = AnalyticsUserAction.CANCEL.description,
                    screenLocation = AnalyticsScreenLocation.LEAD_DETAILS.description
                )
            )
        )
    }

    fun logWinJobsEvent() {
        // Failures are handed to logWinJobsEventFailure and go no further. The work runs on io
        // within viewModelScope.
        spInfoRepository.getEntityIdFlow()
            .mapToLogWinJobsEvent(this)
            .catch { throwable -> throwable.logWinJobsEventFailure() }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    override fun onOptionSelected() {
        // The menu analytics and the more-actions event are sent only when lead data is present.
        leadData?.run {
            trackEvent("Lead Details: More")
            trackPageView("Lead Details More")

            analyticsInterface.trackScreenAction(
                AnalyticsScreenLocation.LEAD_DETAILS.description,
                AnalyticsUserAction.LEAD_DETAILS_MENU.description,

                buildLeadMap()
            )

            sendEvent(
                LeadDetailsAction.ShowMoreActions(
                    isWinJobsRequestReviewEnabled = shouldShowCredits(),
                    isAddToContactsEnabled = showMenuItemAddToContacts,
                    isSendUpdatedInvoiceVisible = spLead.consumerEmail.isNullOrEmpty()
                )
            )
        } ?: run {
            Timber.d("no lead data")
        }
    }

    fun markLeadAsViewed() {
        val spLead = leadData?.spLead ?: return
        // Only an explicit false triggers the update; a null viewed flag is left alone.
        if (spLead.viewed == false) {
            flow<Unit> {
                // The unread count is adjusted whenever no error was returned
                val error = leadData?.spLead?.let { lead ->
                    leadDetailsManager.rejectLead(lead).getError()
                }
                // The unread count drops by exactly one, and only when the call returned no error.
                // Exceptions go to markLeadAsViewedFailure without changing the count.
                if (error == null) {
                    leadDetailsManager.adjustUnreadLeadsCount(-1)
                }
            }.catch { e ->
                markLeadAsViewedFailure(e)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
        }
    }

    override fun onCallClicked() {
        handleContactEvent("Lead Details: Call")
        analyticsInterface.trackScreenAction(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.CALL.description,
            buildLeadMap()
        )
        analyticsInterface.trackItemClick(
            item = MobileItemClick(
                element = AnalyticsUserAction.CUSTOMER_CONTACT_BUTTON_TAPPED.description
            ),
            components = listOf(
                ComponentAttributes(
                    text = AnalyticsUserAction.BUTTON_TEXT_CONTACT.description,
                    detail = AnalyticsUserAction.HEADER.description,
                    screenLocation = AnalyticsScreenLocation.LEADS_DETAILS.description
                )
            )
        )
    }

    fun showBottomSheet(sheetToShow: LeadDetailsBottomSheetItem, onShow: (() -> Unit)? = null) {
        // An equal sheet is never shown again, so repeated requests for the same sheet are
        // ignored. This reads bottomSheetData, which must already be assigned because it is
        // lateinit.
        if (sheetToShow != bottomSheetData) {
            displayBottomSheet(onShow, sheetToShow)
        }
    }

    override fun onSeeMoreClicked() {
        trackEvent("Lead Details: See more")
    }
}
