/*
 * Builds async store actions that page through a member's deal-redeemed and lead-assigned
 * activities for the contact info screen, and records contact analytics. Each paging entry point
 * reads the interactor, session and paging state from the current store state, then hands off to
 * loadLeads. loadLeads dispatches a request action and fetches the activities newest first. It may
 * also fetch the lead behind the newest activity, then dispatches a success or failure action
 * scoped to this screen.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.analytics.vo.Contact
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.mobile.api.gateway.messagecenter.RxMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAssignedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.leads.toEntity
import com.pelvatia.sp.ui.messagedetails.MarkDownProcessor

import io.reactivex.Single

import org.threeten.bp.ZonedDateTime

import javax.inject.Inject

@ApplicationScope
class MessageDetailsContactInfoScreenActionCreator @Inject constructor(
  private val messageCenterGatewayApi: RxMessageCenterGatewayApi,
  private val analyticsGatewayApi: RxAnalyticsGatewayApi,
  private val leadGatewayApi: RxLeadGatewayApi
){

  private val entityType = EntityType.MEMBER
  /**
   * The same entity type and activity types go into both the dispatched request action and the
   * gateway call, so the two always describe the same query.
   */
  private val activityTypes = mutableListOf(ActivityType.DEAL_REDEEMED, ActivityType.LEAD_ASSIGNED)

  // This is a dummy so we can re-use the existing interaction conversion code
  private val dummyMarkDownProcessor = object: MarkDownProcessor {}

  fun loadFirstLeads(interactorId: Long) = authedAsyncAction {
    loadLeads(
      interactorId = interactorId,
      offset = 0,
      limit = 20,
      loadingType = PagiLoadingType.INITAL,
      dispatch = dispatch,
      spId = currentState.session.sp!!.id
    )
  }

  fun loadNextLeads() = authedAsyncAction {
    // The next page starts one page size past the stored offset, so a stored offset of 40 requests
    // offset 60 with limit 20.
    val offset = currentState.messageDetailsContactInfoScreenState.pagi.currentOffset + 20
    val interactorId = currentState.messageDetailsScreenState.interactorId
    // When the stored paging state has no more items, nothing is dispatched or fetched.
    if (currentState.messageDetailsContactInfoScreenState.pagi.hasMore) {
      //Gah, the !! :(
      loadLeads(
        interactorId = interactorId,
        offset = offset,
        limit = 20,
        loadingType = PagiLoadingType.MORE,
        dispatch = dispatch,
        spId = currentState.session.sp!!.id
      )
    }
  }

  fun reloadAllLeads() = authedAsyncAction{
    val offset = 0L
    // The reload fetches everything loaded so far in one request from zero. A stored offset of 40
    // gives limit 60, which covers items 0 to 59.
    val limit = currentState.messageDetailsContactInfoScreenState.pagi.currentOffset.toInt() + 20
    val interactorId = currentState.messageDetailsScreenState.interactorId
    loadLeads(
      interactorId = interactorId,
      offset = offset,
      limit = limit,
      loadingType = PagiLoadingType.ALL,
      dispatch = dispatch,
      spId = currentState.session.sp!!.id
    )
  }

  fun retryLoadLeads() = authedAsyncAction{
    // A retry repeats the recorded offset, limit and loading type, so a failed initial load still
    // fetches the first lead.
    val previousRequest = currentState.messageDetailsContactInfoScreenState.pagi.lastRequest
    val interactorId = currentState.messageDetailsScreenState.interactorId
    loadLeads(
      interactorId = interactorId,
      offset = previousRequest.offset,
      limit = previousRequest.limit,
      loadingType = previousRequest.loadingType,
      dispatch = dispatch,
      spId = currentState.session.sp!!.id
    )
  }

  fun trackContact(contactType: ContactType) = asyncAction{
    // This is null when no first lead has been loaded, and the contact is then sent without a
    // context entity.
    val leadId = currentState.messageDetailsContactInfoScreenState.firstLeadDetails?.leadId
    val memberId = currentState.messageDetailsScreenState.memberId

    val contact = Contact(
      contactType = contactType,
      contextEntityId = leadId,
      memberUserId = memberId,
      occurrenceTimestamp = ZonedDateTime.now()
    )

    // Falls back to id 0 when the session has no service provider. Both the result and any error
    // are ignored.
    analyticsGatewayApi.createContact(currentState.session.sp?.id ?: 0L,
      CreateContactRequest(contacts = listOf(contact))).subscribe({ }, { })
  }

  private fun loadLeads(interactorId: Long,
                        offset: Long,
                        limit: Int,
                        loadingType: PagiLoadingType,
                        dispatch: (Any) -> Unit,
                        spId: Long) {

    // INITAL and ALL both start at offset 0, so their first activity is the newest overall. MORE
    // pages start later and never fetch lead details.
    val loadLeadDetailsForFirstAction = loadingType == PagiLoadingType.INITAL || loadingType == PagiLoadingType.ALL

    dispatch(
        GetActivitiesInInteractionRequest(
            scope = MessageDetailsContactInfoScreen,
            activityTypes = activityTypes,
            entityType = entityType,
            interactorId = interactorId,
            offset = offset,
            limit = limit,
            loadingType = loadingType
        )
    )

    messageCenterGatewayApi.getActivitiesInInteraction(
        entityType = entityType,
        interactorId = interactorId,
        activityTypes = activityTypes,
        offset = offset,
        limit = limit,
        sort = SortDirection.NEWEST,
        approvedAnderOnly = true
    )

        // Loads the lead details of the newest activity when a first or full load is requested
        .flatMap {
          // A null or empty activity list, or a first activity of another type, yields no lead id.
          val leadId = when(it.activities?.getOrNull(0)){
            is LeadAssignedActivity -> (it.activities!![0] as LeadAssignedActivity).activityTypeEntityId
            is DealRedeemedActivity -> (it.activities!![0] as DealRedeemedActivity).lead.id
            else -> null
          }

          if(leadId != null && loadLeadDetailsForFirstAction) {
            leadGatewayApi.v5.getLead(spId, leadId, LeadFilters()).map { lead ->
              Pair(it, lead)
            }
          }else{
            // Wraps the activities with a null lead so both branches emit the same pair type.
            Single.just(Pair(it, null))
          }
        }
        .subscribe({
          val actResponse = it.first
          val leadEntity = it.second?.toEntity()

          // The first-lead action is dispatched before the success action, and only when the lead
          // fetch produced an entity.
          if(loadLeadDetailsForFirstAction && leadEntity != null){
            dispatch(ContactInfoFirstLeadLoaded(leadEntity))
          }
          dispatch(GetActivitiesInInteractionsSuccess(
              scope = MessageDetailsContactInfoScreen,
              response = actResponse,
              markDownProcessor = dummyMarkDownProcessor
          ))
        }, {
          // Errors from either the activity fetch or the lead fetch end up here.
          dispatch(
              GetActivitiesInInteractionsFailed(
                  scope = MessageDetailsContactInfoScreen,
                  throwable = it
              )
          )
        })
  }

}
