/*
 * Redux-style async actions for a member's message-details screen: opening it dispatches the
 * screen action, then loads member info, the first page of activities and the first leads.
 * Activity loading is paged in steps of 20 through the shared loadMessages, which dispatches a
 * request action, calls the message-center gateway and dispatches success or failure. Next-page,
 * reload and retry read the pagination state in currentState to pick offset, limit and loading
 * type. trackContact posts one analytics contact built from session, lead and member ids.
 */
package com.pelvatia.sp.feature.messageAlDetails.domain

import com.pelvatia.mobile.api.SPApi
import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.analytics.vo.Contact
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.messagecenter.RxMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Observer
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsSuccess
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoFailed
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoRequest
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsScreen
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.messagedetails.MarkDownProcessor
import com.pelvatia.sp.ui.messagedetailscontactinfo.MessageDetailsContactInfoScreenActionCreator
import com.pelvatia.sp.ui.messages.MessagesScreenActionCreator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Unit

import org.threeten.bp.ZonedDateTime

import javax.inject.Inject

@ApplicationScope
class MessageAlDetailsScreenActionCreator @Inject constructor(
    private val messageCenterGatewayApi: RxMessageCenterGatewayApi,
    private val analyticsGatewayApi: RxAnalyticsGatewayApi,
    private val spApi: SPApi,
    private val markDownProcessor: MarkDownProcessor,
    private val messagesScreenActionCreator: MessagesScreenActionCreator,
    private val messageDetailsContactInfoScreenActionCreator: MessageDetailsContactInfoScreenActionCreator
) {

    /**
     * Fixed entity type, shared by the request action, the gateway call and the read-state
     * Observer.
     */
    private val entityType: EntityType = EntityType.MEMBER
    /**
     * Activity types sent unchanged with every activities request and request action.
     */
    private val activityTypes: MutableList<ActivityType> = mutableListOf(
        ActivityType.GENERIC_MESSAGE,
        ActivityType.DEAL_REDEEMED,
        ActivityType.LEAD_ASSIGNED
    )

    /**
     * Dispatches the screen action before the three loads, each dispatched as its own async
     * action.
     */
    fun toMessageAlDetailsScreen(interactorId: Long) = authedAsyncAction<AppState> {
        dispatch(ToMessageAlDetailsScreen)
        dispatch(loadMemberInfo(interactorId))
        dispatch(loadFirstMessages(interactorId))
        dispatch(messageDetailsContactInfoScreenActionCreator.loadFirstLeads(interactorId))
    }

    /**
     * Uses asyncAction, not authedAsyncAction, and sends 0 as the id when there is no session sp;
     * both the result and any error are ignored.
     */
    fun trackContact(contactType: ContactType) = com.pelvatia.sp.middleware.asyncAction<AppState> {
        analyticsGatewayApi.createContact(
            currentState.session.sp?.id ?: 0L,
            CreateContactRequest(
                listOf(
                    Contact(
                        contactType,
                        currentState.messageDetailsContactInfoScreenState.firstLeadDetails?.leadId,
                        currentState.messageAlDetailsScreenState.memberId,
                        ZonedDateTime.now()
                    )
                )
            )
        )
            .subscribe({ }, { })
    }

    /**
     * The first page covers offsets 0 to 19 and, on success, marks the interaction read.
     */
    fun loadFirstMessages(interactorId: Long) = authedAsyncAction<AppState> {
        loadMessages(interactorId, 0, 20, PagiLoadingType.INITAL, dispatch, true)
    }

    fun loadNextMessages() = authedAsyncAction<AppState> {
        // Steps one page past the current offset, so a currentOffset of 40 requests offsets 60 to
        // 79.
        val offset = currentState.messageAlDetailsScreenState.pagi.currentOffset + 20
        val interactorId = currentState.messageAlDetailsScreenState.interactorId

        // Nothing is requested once hasMore is false; later pages never mark the interaction read.
        if (currentState.messageAlDetailsScreenState.pagi.hasMore) {
            loadMessages(interactorId, offset, 20, PagiLoadingType.MORE, dispatch)
        }
    }

    // Reloads every page loaded so far in a single request starting at offset 0
    fun reloadAllMessages() = authedAsyncAction<AppState> {
        // For example, a currentOffset of 40 gives a limit of 60, covering offsets 0 to 59.
        val limit = 20 + currentState.messageAlDetailsScreenState.pagi.currentOffset.toInt()
        val interactorId = currentState.messageAlDetailsScreenState.interactorId
        loadMessages(interactorId, 0, limit, PagiLoadingType.ALL, dispatch, true)
    }

    /**
     * Repeats the last recorded request with the same offset, limit and loading type; markRead
     * stays false even if that request was the first page.
     */
    fun retryLoadMessages() = authedAsyncAction<AppState> {
        val offset = currentState.messageAlDetailsScreenState.pagi.lastRequest.offset
        val limit = currentState.messageAlDetailsScreenState.pagi.lastRequest.limit
        val loadingType = currentState.messageAlDetailsScreenState.pagi.lastRequest.loadingType
        val interactorId = currentState.messageAlDetailsScreenState.interactorId
        loadMessages(interactorId, offset, limit, loadingType, dispatch)
    }

    private fun loadMemberInfo(
        interactorId: Long
    ) = authedAsyncAction<AppState> {
        // Requires a session sp, since the !! throws when it is null.
        val id = currentState.session.sp!!.id
        // The request action goes out before the call, and the result comes back on the main
        // thread.
        dispatch(GetMemberInfoRequest(MessageAlDetailsScreen, id, interactorId))
        spApi.getMemberInfo(id.toInt(), interactorId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { memberInfo -> dispatch(GetMemberInfoSuccess(MessageAlDetailsScreen, memberInfo)) },
                { error -> dispatch(GetMemberInfoFailed(MessageAlDetailsScreen, error)) }
            )
    }

    /**
     * Takes dispatch as a parameter so it can run inside the other action blocks rather than being
     * dispatched itself.
     */
    private fun loadMessages(
        interactorId: Long,
        offset: Long,
        limit: Int,
        loadingType: PagiLoadingType,
        dispatch: (Any) -> Unit,
        markRead: Boolean = false
    ) {
        // Carries the same offset, limit and loading type as the gateway call below.
        dispatch(
            GetActivitiesInInteractionRequest(
                MessageAlDetailsScreen,
                activityTypes,
                entityType,
                interactorId,
                offset,
                limit,
                loadingType
            )
        )

        // No schedulers are set here, unlike loadMemberInfo, so the callbacks run on whatever
        // thread the gateway emits on.
        messageCenterGatewayApi.getActivitiesInInteraction(entityType, interactorId, activityTypes, offset, limit, SortDirection.NEWEST, true)
            .subscribe(
                {
                    dispatch(GetActivitiesInInteractionsSuccess(MessageAlDetailsScreen, it, markDownProcessor))
                    // Read state is updated only after a successful load, and only for the calls
                    // that pass markRead.
                    if(markRead) dispatch(messagesScreenActionCreator.updateReadState(Observer(entityType, interactorId), true))
                },
                {
                    // On failure no read-state update is dispatched.
                    dispatch(GetActivitiesInInteractionsFailed(MessageAlDetailsScreen, it))
                }
            )
    }
}
