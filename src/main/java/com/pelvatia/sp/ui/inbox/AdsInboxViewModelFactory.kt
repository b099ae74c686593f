/*
 * Builds the inbox view model for the ads inbox from the session values in data. A conversation
 * repository gets its messaging manager through a lambda built from the entity id, hash and chat
 * token. Compose details come from leads. Callers fill leads, and the compose lambda reads it each
 * time it runs rather than copying it at create.
 */
package com.pelvatia.sp.ui.inbox

import com.pelvatia.sp.ui.inbox.data.AdsInboxEventLogger
import com.pelvatia.sp.ui.inbox.data.AdsMessagingAuthenticationRepository
import com.obridex.androidmessaging.data.conversation.ConversationRepository
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.view.TypedViewModelFactory
import com.obridex.androidmessaging.webservice.ConversationParticipantType
import com.obridex.inbox.InboxViewModel
import com.obridex.inbox.compose.data.ComposeMessageDetails
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.obridex.inbox.ui.mappers.ComposeMessageDetailsToAvatar

class AdsInboxViewModelFactory(
    val factory: DefaultMessagingManagerFactory,
    val data: InboxViewData
) : TypedViewModelFactory<InboxViewModel>() {

    /**
     * Starts empty; what it holds when the compose lambda runs decides which compose details
     * appear, in the same order.
     */
    val leads: MutableList<InboxLeadData> = ArrayList()

    override fun create(): InboxViewModel {
        val repository = ConversationRepository(
            factory.getConversationDao(),
            {
                // The manager is made only when the repository calls this lambda, and each call
                // asks the factory again.
                factory.getMessagingManager(
                    data.entityID,
                    data.entityHash,
                    ConversationParticipantType.PRO,
                    true,
                    5L,
                    data.chatToken
                ).apply {
                    updateToken(data.chatToken)
                }
            }
        )

        return AdsInboxViewModel(
            repository,
            AdsMessagingAuthenticationRepository(data),
            ComposeMessageDetailsToAvatar(),
            AdsComposeMessageDetailsRepository {
                // Each lead becomes one compose detail. Only the first DASH in a description
                // becomes DOT, so "a-b-c" turns into "a", then DOT, then "b-c".
                leads.map { leadData ->
                    ComposeMessageDetails(
                        leadData.leadId,
                        leadData.name,
                        leadData.description.replaceFirst(DASH, DOT),
                        LeadType.PelvaTia,
                        null
                    )
                }
            },
            AdsInboxEventLogger(),
        ) { true }
    }

    companion object {
        private const val DASH = "-"
        private const val DOT = "\u2219"
    }
}
