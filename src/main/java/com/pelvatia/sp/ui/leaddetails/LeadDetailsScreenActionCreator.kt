/*
 * Builds the asynchronous actions behind the lead details screen: opening it, returning to it from
 * the status, notes and feedback sheets, emailing the customer, recording contact events, and
 * loading recipient contacts and message threads. Each public method returns an action whose block
 * reads currentState and dispatches further actions. Most flows end in the private loadLead, which
 * fetches one lead through the coroutine gateway and dispatches GetLeadRequest, then either
 * GetLeadResponse or GetLeadError. Rx gateway calls are subscribed without keeping the
 * subscription, and the class is itself a CoroutineScope that borrows the injected scope's
 * context.
 */
package com.pelvatia.sp.ui.leaddetails

import android.content.ActivityNotFoundException
import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.analytics.vo.Contact
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadError
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadResponse
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerFailure
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerInitialRequest
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerPaginatedRequest
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerRequest
import com.pelvatia.sp.feature.collectpayment.selectrecipient.GetContactsForCustomerSuccess
import com.pelvatia.sp.feature.collectpayment.selectrecipient.SelectRecipientBottomSheetDialog
import com.pelvatia.sp.feature.collectpayment.selectrecipient.ShowSelectRecipientBottomSheetDialog
import com.pelvatia.sp.feature.collectpayment.selectrecipient.UpdateCustomerStateOnBMTCreation
import com.pelvatia.sp.feature.collectpayment.selectrecipient.toEntity as toContactsEntity
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.leads.LeadListLead
import com.pelvatia.sp.ui.leads.toEntity
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.isRaq
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.ZonedDateTime
import rx.Single
import timber.log.Timber

/**
 * One instance per application scope, so every screen visit shares these gateways and the same
 * coroutine scope.
 */
@ApplicationScope
class LeadDetailsScreenActionCreator @Inject constructor(
  private val leadGatewayApi: RxLeadGatewayApi,
  private val coRoutineLeadGatewayApi: LeadGatewayApi,
  private val analyticsGatewayApi: RxAnalyticsGatewayApi,
  private val coRoutineBmtGatewayApi: BmtGatewayApi,
  private val messageCenterGatewayApi: MessageCenterGatewayApi,
  private val raREmailScreenActionCreator: RaREmailScreenActionCreator,
  private val sessionActionCreator: SessionActionCreator,
  private val unreadCountsActions: UnreadCountsActionCreator,
  private val externalIntentOwner: ExternalIntentOwner,
  private val resources: Resources,
  private val analytics: ALAnalytics,
  private val coroutineScope: CoroutineScope,
) : CoroutineScope {
  /**
   * Delegating to the injected scope means coroutines started with this class as their scope share
   * that scope's job and dispatcher, and cancelling the injected scope cancels them too.
   */
  override val coroutineContext: CoroutineContext
    get() = coroutineScope.coroutineContext

  // region Flow
  fun toLeadDetailsScreen(leadId: Long, customerId: Long? = null) = authedAsyncAction {
    // Order of dispatches: screen navigation first, then the message thread (only when a customer
    // id is given), then the lead with markRead, then entitlements. The !! makes a session without
    // a service provider throw before anything is dispatched.
    val spId = currentState.session.sp?.id!!
    dispatch(ToLeadDetailsScreen)
    customerId?.let { custId -> dispatch(loadMessageThread(custId)) }
    // The callback runs only inside loadLead's success path, so screen analytics are sent only
    // when a lead is actually found.
    dispatch(loadLead(leadId, markRead = true) { lead ->
      LeadDetailsScreenAnalytics.sendScreen(analytics, currentState, lead)
    })
    dispatch(sessionActionCreator.loadUserEntitlements())
  }

  fun backToLeadDetailsFromStatus(dismissListener: BottomSheetView.OnDismissListener, leadId: Long, status: String) =
    authedAsyncAction {
      // The sheet is dismissed before the reload, so the screen is visible again when the new lead
      // state arrives.
      dismissListener.onDismiss()

      // Read before loadLead is dispatched, so the name and the lead given to the review action
      // come from the state as it was before the reload.
      val lead = currentState.leadDetailsScreenState.lead
      val customerName = lead?.customerInfo?.firstName ?: "this customer"

      dispatch(loadLead(leadId))
      // Only the exact status string "ClosedWon" offers the request-a-review dialog; any other
      // status just reloads the lead.
      if (status == "ClosedWon") {
        LeadDetailsScreenAnalytics.rarModalDisplayed(analytics, currentState)
        val title = resources.getString(R.string.lead_details_rar_modal_title)
        val content =
          resources.getString(R.string.lead_details_rar_modal_content, customerName)
        val positive = resources.getString(R.string.label_request_caps)
        // Built now but dispatched only when the user taps the positive button of the dialog.
        val positiveAction = raRClosedWonAction(leadId, lead = lead)
        val negative = resources.getString(R.string.button_dismiss_all_caps)
        dispatch(ShowAlertDialog(
          title = title,
          content = content,
          negativeButtonText = negative,
          positiveButtonText = positive,
          positiveButtonAction = positiveAction
        ))
      }
    }

  fun backToLeadDetailsFromNotes(dismissListener: BottomSheetView.OnDismissListener, leadId: Long) = authedAsyncAction {
    dismissListener.onDismiss()
    // Same as the status path without the dialog: the sheet closes, then the lead reloads with
    // markRead left false.
    dispatch(loadLead(leadId))
  }

  fun backToLeadDetailsFromFeedback(leadId: Long) = authedAsyncAction {
    dispatch(loadLead(leadId))
  }

  /**
   * Builds one Contact from the current screen state. A lead without a customer user id reports
   * 0L, and the timestamp is taken when the action runs.
   */
  fun trackContact(contactType: ContactType) = asyncAction {
    val contact = currentState.leadDetailsScreenState.let { current ->
      Contact(
        contactType = contactType,
        contextEntityId = current.leadId,
        memberUserId = current.lead?.customerInfo?.userId ?: 0L,
        occurrenceTimestamp = ZonedDateTime.now()
      )
    }

    // Fire and forget: the result of the call never affects screen state, and nothing keeps the
    // finished subscription.
    analyticsGatewayApi.createContact(
      locationId = currentState.session.sp?.id ?: 0L,
      contactRequest = CreateContactRequest(
        listOf(contact)
      )
    )
      .subscribe({ }, { })
    // Fire and forget.
  }

  /**
   * Looks the lead up by querying the service provider's lead list with this lead id, then takes
   * the first lead of the result. markRead and onLeadLoaded let the opening flow add behaviour
   * that reloads skip.
   */
  private fun loadLead(leadId: Long, markRead: Boolean = false, onLeadLoaded: (LeadListLead) -> Unit = {}) = coroutineAuthedAsyncAction {
    val spId = currentState.session.sp!!.id

    // Dispatched before the network call so the screen can show loading while the request is in
    // flight.
    dispatch(GetLeadRequest())
    val response = coRoutineLeadGatewayApi.v6.getLeadsByServiceProviderId(
      serviceProviderId = spId,
      findLeadsByServiceProviderIdRequest = FindLeadsByServiceProviderIdRequest(
        leadId,
        "NewestOldest",
        LeadFilters(null, false, null, null, null, null, null, null, null, null, false, null),
        null,
        0,
        1
      )
    )
    // Three outcomes: a lead in the result gives GetLeadResponse; a null value or an empty list
    // gives GetLeadError with a generic RuntimeException; a failed call gives GetLeadError with
    // the repo error's throwable plus a network-error snackbar.
    response.toRepoTry { result -> result.toEntity() }.handleResult(
      onSuccess = { result ->
        result.value?.leads?.firstOrNull()?.let { lead ->
          lead?.apply {
            // Only opening the lead marks it read, so a reload after an edit keeps a lead that the
            // user marked unread.
            if (markRead && activityId != null && read == false)
              // The read update is fired and its errors are only logged. The lead dispatched below
              // still carries the read value it was fetched with.
              leadGatewayApi.updateLeadRead(spId, this.activityId!!, true).doOnComplete {
                Single.just(this)
              }.subscribe({}, { Timber.e(it) })
            else
              Single.just(this)

            // Called before GetLeadResponse, so the callback sees the state from before the new
            // lead is stored.
            onLeadLoaded(this)

            dispatch(
              GetLeadResponse(null, this)
            )
          }
        } ?: dispatch(GetLeadError(null, RuntimeException("Error Getting Lead")))
      },
      onFailure = { error ->
        dispatch(GetLeadError(null, error.repoError.throwable ?: RuntimeException("Error Getting Lead")))
        dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
      }
    )
  }

  private fun raRClosedWonAction(leadId: Long, lead: LeadListLead?) = asyncAction {
    // The email is blanked for the two pro-directory message/call sources. For example, a source
    // equal to PRO_DIR_MSG_CALL_OPT_IN's serialized name sends "" even when the customer has an
    // address.
    val consumerEmail = if (lead?.source == LeadSource.PRO_DIR_MSG_CALL_OPT_OUT.serializedName ||
      lead?.source == LeadSource.PRO_DIR_MSG_CALL_OPT_IN.serializedName
    )
      ""
    else lead?.customerInfo?.emailAddress

    // A masked phone number is never forwarded; an empty string is sent instead.
    val consumerPhone = if (lead?.customerInfo?.isMaskedPhone == true) ""
    else lead?.customerInfo?.phoneNumber

    val firstName = lead?.customerInfo?.firstName ?: ""
    val lastName = lead?.customerInfo?.lastName ?: ""
    val categoryOnDemandId = lead?.category?.id

    LeadDetailsScreenAnalytics.rarModalRequestTapped(analytics, currentState, leadId)

    // Null email or phone become empty strings, so the delivery method screen always receives
    // non-null text.
    dispatch(
      raREmailScreenActionCreator.toRaRDeliveryMethodScreen(
        consumerEmail ?: "", consumerPhone ?: "", firstName, lastName, categoryOnDemandId
      )
    )
  }
  // endregion

  // region Action
  fun sendEmail() = authedAsyncAction {
    val lead = currentState.leadDetailsScreenState.lead
    val serviceProviderCompanyName = currentState.session.sp?.name ?: ""
    val customerFirstName = lead?.customerInfo?.firstName ?: ""
    val serviceCategory = lead?.category?.name ?: ""
    // With no lead in state, the non-quote wording is used.
    val isRaq = lead?.isRaq ?: false

    val title = if (isRaq) resources.getString(R.string.quote_title)
    else resources.getString(R.string.lead_details_deal_title)
    // The RAQ case reuses the quote title and lowercases it below, so the body reads the same word
    // as the subject.
    val lowerCaseDeal = if (isRaq) resources.getString(R.string.quote_title)
    else resources.getString(R.string.deal_title)

    // Missing values become empty strings, so the formatted subject and body never contain "null".
    val emailSubject = resources.getString(R.string.lead_details_email_subject, title)
    val emailBody = resources.getString(
      R.string.lead_details_email_body,
      customerFirstName,
      serviceProviderCompanyName,
      lowerCaseDeal.lowercase(Locale.getDefault()),
      serviceCategory
    )
    // Tracked before trying to open the client, so the contact is recorded even when no email app
    // exists.
    dispatch(trackContact(ContactType.EMAIL_CLICKED))
    // A lead without an address opens the client with an empty recipient.
    val consumerEmailAddress = currentState.leadDetailsScreenState.lead?.customerInfo?.emailAddress ?: ""
    try {
      externalIntentOwner.openEmailClient(consumerEmailAddress, emailSubject, emailBody)
      // The tap action and analytics happen only after the client opened without throwing.
      dispatch(LeadEmailTapped)
      LeadDetailsScreenAnalytics.onEmailTapped(analytics, currentState, true)
    } catch (e: ActivityNotFoundException) {
      Timber.e(e)
      dispatch(ShowAlertDialog(
          title = resources.getString(R.string.dialog_title_error_email_client),
          content = resources.getString(R.string.dialog_message_error_email_client),
          positiveButtonText =  "Ok",
        )
      )
    }
  }
  // endregion

  // region GatewayApi
  fun getRecipientsFirstResults(
    customerEmail: String?,
    leadId: Long?,
    pagiLoadingType: PagiLoadingType = PagiLoadingType.INITAL
  ) = coroutineAuthedAsyncAction {
    // First page: offset 0 and limit 10, with no customer id, so recipients are matched by email
    // and lead id.
    dispatch(GetContactsForCustomerInitialRequest)
    val spId = currentState.session.sp!!.id
    dispatch(
      getRecipients(
        spId,
        null,
        customerEmail,
        leadId,
        0L,
        10,
        pagiLoadingType
      )
    )
  }

  /**
   * Stores the paging request, fetches one page of customer contacts, then on success stores the
   * contacts and opens the recipient sheet. Failures only dispatch GetContactsForCustomerFailure.
   */
  private fun getRecipients(
    spId: Long,
    customerId: Long?,
    customerEmail: String?,
    leadId: Long?,
    offset: Long,
    limit: Int,
    pagiLoadingType: PagiLoadingType
  ) = coroutineAuthedAsyncAction {
    this.dispatch(
      GetContactsForCustomerRequest(
        customerId,
        leadId,
        GetContactsForCustomerPaginatedRequest(
          scope = SelectRecipientBottomSheetDialog,
          SpId = spId,
          offset = offset,
          limit = limit,
          loadingType = pagiLoadingType
        )
      )
    )

    // The Long offset is narrowed to Int for the gateway call.
    val contactsResponse = coRoutineBmtGatewayApi.getCustomerContacts(
      spId,
      customerId,
      customerEmail,
      leadId,
      offset.toInt(),
      limit
    )

    contactsResponse.toRepoTry { it.toContactsEntity() }.handleResult(
      onSuccess = { result ->
        result.value?.let { response ->
          this.dispatch(GetContactsForCustomerSuccess(response.contacts))
          // Without a customer id, the customer state is cleared before the sheet opens, and the
          // sheet gets no customer id.
          if (customerId == null) {
            this.dispatch(UpdateCustomerStateOnBMTCreation(null))
            this.dispatch(
              ShowSelectRecipientBottomSheetDialog(
                response.contacts,
                null,
                customerEmail = customerEmail,
                leadId = leadId
              )
            )
          } else {
            this.dispatch(
              ShowSelectRecipientBottomSheetDialog(
                response.contacts,
                customerId,
                customerEmail = customerEmail,
                leadId = leadId
              )
            )
          }
        }
      },
      onFailure = {
        this.dispatch(GetContactsForCustomerFailure)
      }
    )
  }

  fun markLeadAsReadToLeadDetailsScreen(lead: LeadListLead) = coroutineAuthedAsyncAction {
    // With no service provider in session, the action ends silently: nothing is marked, counted or
    // opened.
    val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
    coRoutineLeadGatewayApi.v2.updateServiceProviderLeadRead(spId, lead.leadId, true)
    // Unread counts are reloaded only after the read update call has returned.
    dispatch(unreadCountsActions.loadUnreadCounts())
    // The customer's user id is passed as the customer id, so opening the screen also loads the
    // message thread with that user.
    dispatch(this@LeadDetailsScreenActionCreator.toLeadDetailsScreen(lead.leadId, lead.customerInfo?.userId))
  }

  private fun loadMessageThread(recipientId: Long) = coroutineAuthedAsyncAction {
    val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
    // A null result value dispatches nothing. A success dispatches both the success marker and the
    // retrieved thread.
    messageCenterGatewayApi.getMessagesThread(spId, recipientId).toRepoTry { it }.handleResult(
      onSuccess = { result ->
        result.value?.let { response ->
          dispatch(LeadMessageThreadSuccess)
          dispatch(TwilioThreadResponseRetrieved(response))
        }
      },
      onFailure = {
        dispatch(LeadMessageThreadError)
      }
    )
  }
  // endregion
}
