/*
 * Queues background work that loads a participant's conversations and saves them through
 * SaveConversationsUseCase. Callers use loadConversations, which packs its arguments into Intent
 * extras and enqueues them under one job id. onHandleWork later reads those extras back by the
 * same key constants, so both sides must keep the keys in step. Progress and failures are only
 * logged to the factory's crashlytics, and no error reaches the caller.
 */
package com.obridex.androidmessaging.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.webservice.ConversationParticipantType
import com.obridex.androidmessaging.webservice.SaveConversationsUseCase

@Deprecated("Replaced by Messaging V2", ReplaceWith("MessagingLoginManager", "com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager"))

class LoadConversationService : SafeJobIntentService() {
    companion object {
        private const val PARAM_ENTITY_ID = "PARAM_ENTITY_ID"
        private const val PARAM_ENTITY_HASH = "PARAM_ENTITY_HASH"
        private const val PARAM_SHOULD_LOAD_LAST_MESSAGE = "PARAM_SHOULD_LOAD_LAST_MESSAGE"
        private const val PARAM_PARTICIPANT_TYPE = "PARAM_MEMBER_TYPE"
        private const val PARAM_CLOSE_DELAY = "PARAM_CLOSE_DELAY"

        // Whether the SP is an AL SP
        private const val PARAM_IS_AL_SP = "PARAM_IS_AL_SP"

        //The conversation token of an AL profile
        private const val PARAM_CONVERSATION_TOKEN_AL = "PARAM_CHAT_TOKEN_AL"

        /**
         * JobIntentService expects one fixed job id for all work enqueued to this class, so this
         * value must stay the same for every enqueue.
         */
        private const val JOB_ID: Int = 420000009


        @JvmOverloads
        fun loadConversations(
            context: Context,
            entityId: String,
            entityHash: String?,
            participantType: ConversationParticipantType,
            closeUnusedChannelDelayMinutes: Long,
            shouldLoadLastMessage: Boolean = false,
            isAlSp: Boolean = false,
            conversationTokenAl: String? = null
        ) {
            val intent = Intent(context, LoadConversationService::class.java).apply {
                putExtra(PARAM_ENTITY_ID, entityId)
                putExtra(PARAM_ENTITY_HASH, entityHash)
                putExtra(PARAM_PARTICIPANT_TYPE, participantType)
                putExtra(PARAM_CLOSE_DELAY, closeUnusedChannelDelayMinutes)
                putExtra(PARAM_SHOULD_LOAD_LAST_MESSAGE, shouldLoadLastMessage)
                putExtra(PARAM_IS_AL_SP, isAlSp)
                putExtra(PARAM_CONVERSATION_TOKEN_AL, conversationTokenAl)
            }

            // The work runs later on the service's background thread, so this returns before any
            // conversations load.
            JobIntentService.enqueueWork(context, LoadConversationService::class.java, JOB_ID, intent)
        }

    }

    override fun onHandleWork(intent: Intent) {
        MessagingManagerFactory.getInstance()?.crashlytics?.log("LoadConversationService.onHandleWork() begin")
        try {
            val id = intent.getStringExtra(PARAM_ENTITY_ID)
            // A missing id throws here, and the generic catch below logs that as an unknown error
            // and records it.
            if (id == null) {
                throw Exception("Missing entity id")
            }

            val hash = intent.getStringExtra(PARAM_ENTITY_HASH) ?: "";
            val memberType =
                (intent.getSerializableExtra(PARAM_PARTICIPANT_TYPE)) as? ConversationParticipantType

            // A missing or wrongly typed participant type ends the work quietly after a log entry,
            // without recording an exception.
            if (memberType == null) {
                MessagingManagerFactory.getInstance()?.crashlytics?.log("LoadConversationService.onHandleWork() Error loading conversations, invalid intent")
                return
            }
            // Defaults to 5 when the extra is absent; this value is then passed on as
            // maxQueryChannels below.
            val closeUnusedChannelDelayMinutes = intent.getLongExtra(PARAM_CLOSE_DELAY, 5)
            val shouldLoadLastMessage = intent.getBooleanExtra(PARAM_SHOULD_LOAD_LAST_MESSAGE, false)
            val conversationTokenAl = intent.getStringExtra(PARAM_CONVERSATION_TOKEN_AL)

            // If the factory returns no instance, nothing is saved and the work ends silently,
            // since every crashlytics call here goes through the same nullable instance.
            MessagingManagerFactory.getInstance()?.also {
                // The token manager is looked up for this id and hash pair; only
                // shouldLoadLastMessage is passed at call time rather than to the constructor.
                SaveConversationsUseCase(
                    context = this,
                    entityId = id,
                    spHash = hash,
                    clientToken = it.getConversationTokenManager(id, hash),
                    memberType = memberType,
                    conversationDao = it.getConversationDao(),
                    maxQueryChannels = closeUnusedChannelDelayMinutes,
                    conversationTokenAl = conversationTokenAl
                ).saveConversationsInBackground(shouldLoadLastMessage = shouldLoadLastMessage)
            }

            MessagingManagerFactory.getInstance()?.crashlytics?.log("LoadConversationService.onHandleWork() end")

        } catch (exc: ClassNotFoundException) {
            // ClassNotFoundException can arise while deserializing the participant-type extra, so
            // it is reported as an invalid intent rather than an unknown error.
            MessagingManagerFactory.getInstance()?.crashlytics?.log("LoadConversationService.onHandleWork() Error loading conversations, invalid intent")
            MessagingManagerFactory.getInstance()?.crashlytics?.recordException(exc)
        } catch (exc: Exception) {
            // Unknown Exception
            MessagingManagerFactory.getInstance()?.crashlytics?.log("LoadConversationService.onHandleWork() Unknown Error loading conversations")
            MessagingManagerFactory.getInstance()?.crashlytics?.recordException(exc)
        }
    }
}
