/*
 * Reports how many messages a lead's conversation holds, as a flow that emits one count. It reuses
 * the thread response already in the app state. Otherwise it fetches the thread from the message
 * center gateway, dispatches it to the store, and then reads the count. The count comes from one
 * of two local conversation caches, chosen by the messaging-v2 flag.
 */
package com.pelvatia.sp.ui.leaddetails

import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.messaging.v2.di.isMessagingV2Enabled
import com.pelvatia.sp.store.session.SessionStore
import com.pelvatia.sp.util.toRepoTry
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.norrino.sharedcomponents.IMessagesCount
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class MessagesCountRepository @Inject constructor(private val conversationsDao: ConversationsDao,
                                                  private val messagingManagerFactory: DefaultMessagingManagerFactory,
                                                  private val sessionStore: SessionStore,
                                                  private val store: Store<AppState, Any>,
                                                  private val messageCenterGatewayApi: MessageCenterGatewayApi,
                                                  private val coroutineScope: CoroutineScope): CoroutineScope by coroutineScope, IMessagesCount {

    override fun getMessageCount(consumerId: String): Flow<Long> {
        // Read once when the method is called, not when the flow is collected, so a thread stored
        // later does not change which branch this call takes.
        val twilioThreadResponse = store.currentState().leadDetailsScreenState.twilioThreadResponse
        return if(twilioThreadResponse != null) {
            getMessageCountFromDb(twilioThreadResponse.channelSid.orEmpty())
        } else{
            flow {
                // Runs only when the flow is collected; consumerId must parse as a Long, or toLong
                // throws a NumberFormatException there.
                messageCenterGatewayApi.getMessagesThread(sessionStore.spId, consumerId.toLong())
                    .toRepoTry { it }
                    .map {
                        if(it != null) {
                            // The thread is dispatched to the store before its count is read.
                            store.dispatch(TwilioThreadResponseRetrieved(it))
                            emitAll(getMessageCountFromDb(it.channelSid.orEmpty()))
                        } else {
                            // A null thread yields a count of 0 rather than an empty flow.
                            emit(0L)
                        }
                    }
            }
        }
    }

    /**
     * Emits exactly one count, 0 when no cached conversation matches the channel sid.
     */
    private fun getMessageCountFromDb(channelSid: String) = flow {
        if (!store.currentState().isMessagingV2Enabled) {
            val messagesCount = messagingManagerFactory.getConversationDao().get(channelSid)?.messagesCount ?: 0L
            emit(messagesCount)
        } else {
            val conversationFlow = conversationsDao.getConversation(channelSid)
            // firstOrNull takes only the first cached value, so the count does not follow later
            // changes to the conversation.
            emit(conversationFlow.firstOrNull()?.messagesCount ?: 0L)
        }
    }
}
