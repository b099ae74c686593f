/*
 * Turns taps on the lead details screen into Redux store dispatches, external intents (dialer,
 * maps, SMS) and analytics events. Each handler reads the current AppState from the injected
 * store, mostly the lead and leadId in leadDetailsScreenState. It then either dispatches
 * navigation or action-creator actions or calls ExternalIntentOwner. Analytics calls usually read
 * store.currentState() again after dispatching instead of reusing an earlier snapshot. Collect
 * payment picks its branch from a private classifier over session flags and the stored bank
 * account digits, expressed with the nested enum.
 */
package com.pelvatia.sp.ui.leaddetails

import android.content.res.Resources

import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.collectpayment.selectrecipient.convertLeadCustomerInfoToRecipientLead
import com.pelvatia.sp.feature.leaddetails.feedback.domain.LeaDetailsFeedbackSuccessDialogActions
import com.pelvatia.sp.feature.leaddetails.feedback.domain.ToLeadDetailsFeedbackDialog
import com.pelvatia.sp.feature.leaddetails.feedback.ui.LeadDetailsFeedbackSuccessDialogAnalytics
import com.pelvatia.sp.feature.leaddetails.notes.domain.ToLeadDetailsNotesEditDialog
import com.pelvatia.sp.feature.leaddetails.options.domain.ToLeadDetailsOptionsMoreDialog
import com.pelvatia.sp.feature.leaddetails.status.domain.ToLeadDetailsStatusEditDialog
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator
import com.pelvatia.sp.feature.messageHaDetails.domain.ToMessageHaDetailsScreen
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.ToAddBankAccountScreen
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.busmgmttools.webview.ToBmtWebScreen
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenActionCreator
import com.pelvatia.sp.ui.requestareview.source.SetRaRSuccessAction
import com.pelvatia.sp.util.asOneLine
import com.pelvatia.sp.util.getLeadTypeStrResId

import java.util.Locale

import javax.inject.Inject

/**
 * Holds no mutable state of its own: everything it reads comes from the store, so the one
 * application-scoped instance serves every lead shown.
 */
@ApplicationScope
class LeadDetailsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val externalIntentOwner: ExternalIntentOwner,
    private val leadsScreenActionCreator: LeadsScreenActionCreator,
    private val sessionActionCreator: SessionActionCreator,
    private val raREmailScreenActionCreator: RaREmailScreenActionCreator,
    private val leadDetailsFeedbackSuccessDialogActions: LeaDetailsFeedbackSuccessDialogActions,
    private val messageHaDetailsScreenActionCreator: MessageHaDetailsScreenActionCreator,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val resources: Resources,
    private val analytics: ALAnalytics
) {

    /**
     * Falls back to false when no lead is loaded, the lead has no customer info, or the
     * masked-phone flag is null.
     */
    fun isPhoneActive() = store.currentState().leadDetailsScreenState.lead?.customerInfo?.isMaskedPhoneActive ?: false

    /**
     * Leaving the screen also dispatches a reload of all leads, so the list returned to is
     * refetched.
     */
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
        store.dispatch(leadsScreenActionCreator.reloadAllLeads())
    }

    fun onMoreOptionsClicked() {
        store.dispatch(ToLeadDetailsOptionsMoreDialog)
    }

    /**
     * Unlike onPhoneNumberClicked, this never opens the dialer; it only records the contact,
     * dispatches LeadPhoneNumberTapped and logs the call tap.
     */
    fun onPhoneNumberTrackedClicked(fromContactInfoDrawer: Boolean) {
        store.dispatch(leadDetailsScreenActionCreator.trackContact(ContactType.PHONE_NUMBER_TAPPED))
        store.dispatch(LeadPhoneNumberTapped)
        LeadDetailsScreenAnalytics.onCallTapped(analytics, store.currentState(), fromContactInfoDrawer)
    }

    fun onPhoneNumberClicked(fromContactInfoDrawer: Boolean) {
        store.dispatch(leadDetailsScreenActionCreator.trackContact(ContactType.PHONE_NUMBER_TAPPED))
        // A missing phone number becomes an empty string, and the dialer is still opened with it.
        val phoneNumber = store.currentState().leadDetailsScreenState.lead?.customerInfo?.phoneNumber ?: ""
        externalIntentOwner.openDialer(phoneNumber)
        store.dispatch(LeadPhoneNumberTapped)
        LeadDetailsScreenAnalytics.onCallTapped(analytics, store.currentState(), fromContactInfoDrawer)
    }

    fun onStartVideoCallClicked() {
        LeadDetailsScreenAnalytics.onVideoCallTapped(analytics, store.currentState())
    }

    fun onAddressClicked() {
        // The address is flattened to one line with asOneLine; with no lead, customer info or
        // address, maps is opened with an empty string.
        val address = store.currentState().leadDetailsScreenState.lead?.customerInfo?.address?.asOneLine() ?: ""
        externalIntentOwner.openMapsForLead(address)
        LeadDetailsScreenAnalytics.onAddressTapped(analytics, store.currentState())
    }

    fun onUpdateStatusClicked() {
        store.dispatch(ToLeadDetailsStatusEditDialog)
        LeadDetailsScreenAnalytics.onChangeLeadStatusModalOpened(analytics, store.currentState())
    }

    fun onNotesEditClicked() {
        // Notes may be null and are passed to the edit dialog unchanged.
        val notes = store.currentState().leadDetailsScreenState.lead?.notes
        store.dispatch(ToLeadDetailsNotesEditDialog(notes))
        LeadDetailsScreenAnalytics.onNotesEditTapped(analytics, store.currentState())
    }

    fun onMessageClicked() {
        // The message analytics event fires before the null check, so it is logged even when
        // nothing else happens.
        LeadDetailsScreenAnalytics.onMessageTapped(analytics, store.currentState())
        val lead = store.currentState().leadDetailsScreenState.lead
        val customerInfo = lead?.customerInfo
        // With no customer info the handler stops after analytics; inside the branch the smart
        // cast makes lead non-null, so lead.leadId needs no safe call.
        if (customerInfo != null) {
            val recipientId = customerInfo.userId
            val twilioThread = store.currentState().leadDetailsScreenState.twilioThreadResponse

            store.dispatch(LeadDetailsMessageTapped)

            // If a Twilio thread is already in screen state, navigate straight to it; otherwise
            // the action creator first fetches the thread and then goes to the screen.
            if (twilioThread != null) {
                store.dispatch(
                    ToMessageHaDetailsScreen(
                        recipientId = recipientId,
                        recipientName = customerInfo.fullName,
                        leadId = lead.leadId,
                        messageThread = twilioThread
                    )
                )
            } else {
                store.dispatch(
                    messageHaDetailsScreenActionCreator.getMsgThreadAndGoToScreen(
                        recipientId = recipientId,
                        recipientName = customerInfo.fullName,
                        leadId = lead.leadId
                    )
                )
            }
        }
    }

    /**
     * Follows the same thread-present / fetch-thread branching as onMessageClicked but passes
     * newMessage along, and dispatches neither LeadDetailsMessageTapped nor analytics.
     */
    fun onQuickMessageSendClicked(newMessage: String) {
        val twilioThreadResponse = store.currentState().leadDetailsScreenState.twilioThreadResponse
        val lead = store.currentState().leadDetailsScreenState.lead
        val customerInfo = lead?.customerInfo
        if (customerInfo != null) {
            val recipientId = customerInfo.userId
            if (twilioThreadResponse != null) {
                store.dispatch(
                    ToMessageHaDetailsScreen(
                        recipientId = recipientId,
                        recipientName = customerInfo.fullName,
                        leadId = lead.leadId,
                        messageThread = twilioThreadResponse,
                        newMessage = newMessage
                    )
                )
            } else {
                store.dispatch(
                    messageHaDetailsScreenActionCreator.getMsgThreadAndGoToScreen(
                        recipientId = recipientId,
                        recipientName = customerInfo.fullName,
                        leadId = lead.leadId,
                        newMessage = newMessage
                    )
                )
            }
        }
    }

    fun requestAReviewTapped() {
        val lead = store.currentState().leadDetailsScreenState.lead
        // Leads whose source string equals either PRO_DIR_MSG_CALL serialized name get a blank
        // email; all others use the customer's email, which may be null.
        val emailAddress = if (lead?.source == LeadSource.PRO_DIR_MSG_CALL_OPT_OUT.serializedName ||
            lead?.source == LeadSource.PRO_DIR_MSG_CALL_OPT_IN.serializedName
        ) {
            ""
        } else {
            lead?.customerInfo?.emailAddress
        }
        // A masked phone number is replaced by an empty string, so it is never handed to the
        // review delivery screen.
        val phoneNumber = if (lead?.customerInfo?.isMaskedPhone == true) "" else lead?.customerInfo?.phoneNumber
        LeadDetailsScreenAnalytics.requestAReviewTapped(analytics, store.currentState())
        val customerFirstName = lead?.customerInfo?.firstName
        val customerLastName = lead?.customerInfo?.lastName

        // GoBack is registered as the review flow's success action before navigating to the
        // delivery method screen.
        store.dispatch(SetRaRSuccessAction(GoBack()))

        // Null name, email or phone values are sent as empty strings; categoryId alone stays
        // nullable.
        store.dispatch(
            raREmailScreenActionCreator.toRaRDeliveryMethodScreen(
                email = emailAddress ?: "",
                phone = phoneNumber ?: "",
                firstName = customerFirstName ?: "",
                lastName = customerLastName ?: "",
                categoryId = lead?.category?.id
            )
        )
    }

    fun onQuotesClicked() {
        val leadId = store.currentState().leadDetailsScreenState.leadId
        // Opens the web screen for quotes with the screen state's leadId; onInvoicesClicked does
        // the same with "invoices".
        store.dispatch(ToBmtWebScreen("quotes", "l", leadId))
        LeadDetailsScreenAnalytics.onBmtItemTapped(analytics, store.currentState(), "Send Quote Tapped")
    }

    fun onInvoicesClicked() {
        val leadId = store.currentState().leadDetailsScreenState.leadId
        store.dispatch(ToBmtWebScreen("invoices", "l", leadId))
        LeadDetailsScreenAnalytics.onBmtItemTapped(analytics, store.currentState(), "Send Invoice Tapped")
    }

    fun onCollectPaymentClicked() {
        val currentState = store.currentState()
        val leadId = currentState.leadDetailsScreenState.leadId

        // For example, BMT disabled, admin, and no stored bank digits gives NO_BMT_ADMIN_NO_BANK,
        // which opens the add bank account screen tagged "Lead Details".
        when (getCollectPaymentType()) {
            CollectPaymentType.NO_BMT_ADMIN_NO_BANK -> {
                store.dispatch(ToAddBankAccountScreen("Lead Details"))
            }

            // Without BMT but with a bank account, admins and non-admins alike go straight to
            // requesting payment, with no invoice and the lead's customer as recipient.
            CollectPaymentType.NO_BMT_ADMIN_BANK,
            CollectPaymentType.NO_BMT_NO_ADMIN_BANK -> {
                val lead = store.currentState().leadDetailsScreenState.lead
                store.dispatch(
                    angiPayScreenActionCreator.toANGIPayRequestPaymentScreen(
                        invoice = null,
                        recipient = convertLeadCustomerInfoToRecipientLead(
                            lead?.customerInfo,
                            leadId
                        )
                    )
                )
            }

            // A non-admin without a bank account goes through the action creator that sets the
            // primary payment processor before requesting payment.
            CollectPaymentType.NO_BMT_NO_ADMIN_NO_BANK -> {
                val lead = store.currentState().leadDetailsScreenState.lead
                store.dispatch(
                    angiPayScreenActionCreator.setSpPrimaryPaymentProcessorAndGoToRequestPayment(
                        invoice = null,
                        recipient = convertLeadCustomerInfoToRecipientLead(
                            lead?.customerInfo,
                            leadId
                        )
                    )
                )
            }

            CollectPaymentType.BMT_BANK -> {
                // Uses the snapshot taken at the top of the method rather than re-reading state,
                // passing the possibly null customer email.
                store.dispatch(
                            leadDetailsScreenActionCreator.getRecipientsFirstResults(
                                customerEmail = currentState
                                    .leadDetailsScreenState
                                    .lead
                                    ?.customerInfo
                                    ?.emailAddress,
                                leadId = currentState.leadDetailsScreenState.leadId
                            )
                        )
            }

            // No navigation happens here, but the analytics call below still runs.
            CollectPaymentType.NO_PAYMENT_PROCESSORS -> {}
        }
        // Logged after every branch, including NO_PAYMENT_PROCESSORS.
        LeadDetailsScreenAnalytics.onBmtItemTapped(analytics, store.currentState(), "Collect Payment Tapped")
    }

    fun onFeedbackRated(rating: Int) {
        // The rating analytics event fires before the lead check, so it is logged even when no
        // lead is loaded and the method returns.
        LeadDetailsScreenAnalytics.onLeadQualityRatingSelected(analytics, store.currentState())
        val lead = store.currentState().leadDetailsScreenState.lead ?: return
        // A rating below 5, e.g. 3, opens the feedback dialog with the rating as a Long, the lead
        // and the back action. Any rating of 5 or higher shows the success dialog instead.
        if (rating < 5) {
            store.dispatch(ToLeadDetailsFeedbackDialog(rating.toLong(), lead, leadDetailsScreenActionCreator.backToLeadDetailsFromFeedback(lead.leadId)))
        } else {
            LeadDetailsFeedbackSuccessDialogAnalytics.onSuccessDialogShown(analytics, store.currentState())
            // The back-to-details dispatch is wrapped in an asyncAction block, so it only runs
            // when the dialog dispatches doneAction. The lead's feedback id passed next may be
            // null.
            val doneAction = asyncAction {
                dispatch(leadDetailsScreenActionCreator.backToLeadDetailsFromFeedback(lead.leadId))
            }
            store.dispatch(
                leadDetailsFeedbackSuccessDialogActions.showFeedbackSuccessDialog(
                    doneAction, lead.leadId, lead.feedback?.feedbackId
                )
            )
        }
    }

    fun onTrackContactEvent(contactType: ContactType) {
        // The same analytics event is logged whatever contactType is passed, before the contact
        // tracking for that type is dispatched.
        LeadDetailsScreenAnalytics.onPhoneNumberClicked(analytics, store.currentState())
        store.dispatch(leadDetailsScreenActionCreator.trackContact(contactType))
    }

    fun onEmailTapped() {
        store.dispatch(leadDetailsScreenActionCreator.sendEmail())
    }

    fun onContactInfoDrawerTapped(isContactInfoExpanded: Boolean) {
        store.dispatch(ContactInfoExpanded(isContactInfoExpanded))
        // Analytics is logged only when the drawer expands, not when it collapses.
        if (isContactInfoExpanded) {
            LeadDetailsScreenAnalytics.onContactInfoDrawerExpanded(analytics, store.currentState())
        }
    }

    fun onSmsTapped() {
        val currentState = store.currentState()
        // Each missing piece (lead, first name, provider name, phone) returns early with no
        // tracking, SMS or analytics.
        val lead = currentState.leadDetailsScreenState.lead ?: return
        val customerFirstName = lead.customerInfo?.firstName ?: return
        val providerName = currentState.session.sp?.name ?: return
        val customerPhoneNumber = lead.customerInfo?.phoneNumber ?: return
        val prestationName = lead.category.name
        // The body fills the string resource with customer first name, provider name, the lead
        // type label lowercased in the default locale, and the category name.
        val message = resources.getString(
            R.string.lead_details_contact_sms_message_body,
            customerFirstName,
            providerName,
            resources.getString(lead.getLeadTypeStrResId()).lowercase(Locale.getDefault()),
            prestationName
        )
        // Tracking is dispatched only once every value exists and the message is built, just
        // before the SMS client opens.
        store.dispatch(leadDetailsScreenActionCreator.trackContact(ContactType.TEXT_BUTTON_TAPPED))
        externalIntentOwner.openSmsClient(phoneNumber = customerPhoneNumber, message = message)
        LeadDetailsScreenAnalytics.onSmsTapped(analytics, store.currentState())
    }

    fun onExpandProjectDetailsTapped() {
        // Toggles the flag by dispatching its negation: if the details are currently expanded
        // (true), this dispatches ProjectDetailsExpanded(false).
        store.dispatch(ProjectDetailsExpanded(!store.currentState().leadDetailsScreenState.isProjectDetailsExpanded))
    }

    fun onQuickMessageDialogShown() {
        store.dispatch(QuickMessageDialogShown)
    }

    /**
     * Classifies the collect-payment path from the session's isBmtEnabled, isAdmin and
     * paymentProcessors plus the stored bank account digits; onCollectPaymentClicked is its only
     * caller here.
     */
    private fun getCollectPaymentType() =
        with(store.currentState().session) {
            // Despite its name this is a Boolean, true only when the last-4 digits are non-null
            // and non-empty: null gives false, "" gives false, "1234" gives true.
            val bankAccountNumber = store
                .currentState()
                .paymentEditScreenState.bankAccountLast4Digits != null &&
                    (
                        store.currentState().paymentEditScreenState.bankAccountLast4Digits?.isNotEmpty()
                            ?: false
                        )

            // The first four arms cover every case with BMT disabled. With BMT enabled and bank
            // digits the result is BMT_BANK. With BMT enabled and no digits, both remaining arms
            // give NO_PAYMENT_PROCESSORS whether or not paymentProcessors is empty.
            when {
                !isBmtEnabled && isAdmin && !bankAccountNumber ->
                    CollectPaymentType.NO_BMT_ADMIN_NO_BANK

                !isBmtEnabled && isAdmin && bankAccountNumber ->
                    CollectPaymentType.NO_BMT_ADMIN_BANK

                !isBmtEnabled && !isAdmin && !bankAccountNumber ->
                    CollectPaymentType.NO_BMT_NO_ADMIN_NO_BANK

                !isBmtEnabled && !isAdmin && bankAccountNumber ->
                    CollectPaymentType.NO_BMT_NO_ADMIN_BANK

                isBmtEnabled && bankAccountNumber ->
                    CollectPaymentType.BMT_BANK

                paymentProcessors.isEmpty() ->
                    CollectPaymentType.NO_PAYMENT_PROCESSORS

                else -> CollectPaymentType.NO_PAYMENT_PROCESSORS
            }
        }

    /**
     * Each name except NO_PAYMENT_PROCESSORS encodes the BMT flag, the admin role where it
     * matters, and whether bank digits are stored, matching the arms of getCollectPaymentType.
     */
    enum class CollectPaymentType {
        NO_PAYMENT_PROCESSORS,
        NO_BMT_ADMIN_NO_BANK,
        NO_BMT_ADMIN_BANK,
        NO_BMT_NO_ADMIN_NO_BANK,
        NO_BMT_NO_ADMIN_BANK,
        BMT_BANK
    }
}
