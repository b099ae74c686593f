/*
 * Builds asynchronous redux actions for the messages screen: opening it, loading paged
 * conversation lists and changing read state through the message center gateway. Every
 * conversation load goes through loadConversations, which dispatches a request action, runs the
 * gateway call on the io scheduler and dispatches success or failure on the main thread. Paging
 * reads currentOffset, hasMore and lastRequest from the current state. The activityTypes and
 * entityTypes lists filter every request. A successful read-state change reloads every loaded page
 * and refreshes the unread counts.
 */
package com.pelvatia.sp.ui.messages

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.messagecenter.RxMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Observer
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType.ALL
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType.INITAL
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType.MORE
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetInteractionsFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetInteractionsRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetInteractionsSuccess
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.UpdateInteractionReadStateError
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.UpdateInteractionReadStateRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.UpdateInteractionReadStateSuccess
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Page size shared by the first, next and full-reload requests.
 */
private const val DEFAULT_CONVERSATIONS_PAGE_SIZE = 10

@ApplicationScope
class MessagesScreenActionCreator
@Inject
constructor(private val messageCenterGatewayApi: RxMessageCenterGatewayApi,
            private val unreadCountsActionCreator: UnreadCountsActionCreator,
            internal val resources: Resources) {
    // Used both as the interaction filter in getInteractions and as the scope of
    // updateInteractionReadState, so changing this mutable list affects every later request of
    // either kind.
    val activityTypes = mutableListOf(ActivityType.GENERIC_MESSAGE,
            ActivityType.DEAL_REDEEMED,
            ActivityType.LEAD_ASSIGNED)
    val entityTypes = mutableListOf(EntityType.MEMBER)

    fun toMessagesScreen() = authedAsyncAction {
        // Navigates and loads only when the messages screen is not already on top, so repeated
        // calls neither push it twice nor refetch.
        if (currentState.rootNavigation.top.key != MessagesScreen) {
            dispatch(ToMessagesScreen)
            dispatch(loadFirstConversations())
        }
    }

    fun loadFirstConversations() = authedAsyncAction {
        loadConversations(0,
                DEFAULT_CONVERSATIONS_PAGE_SIZE,
                INITAL,
                dispatch)
    }

    fun loadNextConversations() = authedAsyncAction {
        // With currentOffset 20 the next page starts at 30; when hasMore is false nothing is
        // dispatched at all.
        val nextOffset = currentState.messagesScreenState.pagi.currentOffset +
                DEFAULT_CONVERSATIONS_PAGE_SIZE
        if (currentState.messagesScreenState.pagi.hasMore) {
            loadConversations(nextOffset,
                    DEFAULT_CONVERSATIONS_PAGE_SIZE,
                    MORE,
                    dispatch)
        }
    }

    fun reloadAllConversations() = authedAsyncAction {
        // Sizes one request to cover everything loaded so far: with currentOffset 20 it asks for
        // 30 items from offset 0, tagged ALL.
        val currentPageSize = (currentState.messagesScreenState.pagi.currentOffset.toInt() +
                DEFAULT_CONVERSATIONS_PAGE_SIZE)

        loadConversations(0,
                currentPageSize,
                ALL,
                dispatch)
    }

    fun retryLoadConversations() = authedAsyncAction {
        // Replays the offset, limit and loading type of the last request, so a failed MORE page is
        // retried as the same page rather than restarting the list.
        val lastRequest = currentState.messagesScreenState.pagi.lastRequest
        loadConversations(lastRequest.offset,
                lastRequest.limit,
                lastRequest.loadingType,
                dispatch)
    }

    fun updateReadState(observer: Observer, read: Boolean) = authedAsyncAction {
        dispatch(UpdateInteractionReadStateRequest())
        messageCenterGatewayApi.updateInteractionReadState(observer, activityTypes, read)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    dispatch(UpdateInteractionReadStateSuccess())
                    // The list and unread counts are refreshed only after the gateway confirms the
                    // change; on error the list is left as it was.
                    dispatch(reloadAllConversations())
                    dispatch(unreadCountsActionCreator.loadUnreadCounts())
                },
                        Consumer {
                            dispatch(UpdateInteractionReadStateError(error = it))
                            val errorMessage =
                                    resources.getString(R.string.snackbar_network_error)
                            // -1 is the short snackbar duration
                            dispatch(ShowSnackbar(errorMessage, -1))
                        })
    }

    // Takes dispatch from the enclosing action because it is a plain helper, not an action itself.
    private fun loadConversations(offset: Long,
                                  limit: Int,
                                  loadingType: PagiLoadingType,
                                  dispatch: (Any) -> Unit) {
        // Dispatched before the call starts, carrying the same parameters that are then sent to
        // the gateway.
        dispatch(GetInteractionsRequest(MessagesScreen,
                activityTypes,
                entityTypes,
                offset,
                limit,
                loadingType))
        messageCenterGatewayApi.getInteractions(activityTypes,
                entityTypes,
                offset,
                limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Results and errors are tagged with MessagesScreen so they are
                            // attributed to this screen.
                            dispatch(GetInteractionsSuccess(MessagesScreen, it))
                        },
                        {
                            dispatch(GetInteractionsFailed(MessagesScreen, it))
                        })
    }
}
