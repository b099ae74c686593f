// Stands in for the Twilio Conversations SDK (com.twilio.conversations, not served by the registry,
// and its servers can't be reached): the members the app calls. Conversations, their participants
// and messages are kept in memory in this process (ConversationsStore), shared by every client; a
// client sees the conversations that its identity takes part in and tells its listeners of changes.
package com.twilio.conversations

import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

interface StatusListener {
    fun onSuccess()
    fun onError(errorInfo: ErrorInfo) {}
}

interface CallbackListener<T> {
    fun onSuccess(result: T)
    fun onError(errorInfo: ErrorInfo) {}
}

class Attributes(val jsonObject: JSONObject?) {
    override fun toString() = jsonObject?.toString() ?: "{}"

    companion object {
        @JvmField
        val DEFAULT = Attributes(JSONObject())
    }
}

class User(val identity: String, val friendlyName: String = identity) {
    enum class UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}

class Media(val sid: String, val filename: String?, val contentType: String, internal val url: String)

class Participant internal constructor(
    val sid: String,
    val identity: String,
    val conversation: Conversation,
    internal val channel: String = "chat",
) {
    var lastReadMessageIndex: Long? = null
        internal set
    var lastReadTimestamp: String? = null
        internal set

    enum class UpdateReason { LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP, ATTRIBUTES }

    fun getAndSubscribeUser(listener: CallbackListener<User>) = listener.onSuccess(User(identity))
}

class Message internal constructor(
    val sid: String,
    val conversation: Conversation,
    val participant: Participant,
    val body: String?,
    val attributes: Attributes,
    val attachedMedia: List<Media>,
    val messageIndex: Long,
    val dateCreatedAsDate: Date = Date(),
) {
    val conversationSid: String get() = conversation.sid
    val participantSid: String get() = participant.sid
    val author: String get() = participant.identity

    enum class UpdateReason { BODY, ATTRIBUTES }
}

interface ConversationListener {
    fun onMessageAdded(message: Message) {}
    fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {}
    fun onMessageDeleted(message: Message) {}
    fun onParticipantAdded(participant: Participant) {}
    fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) {}
    fun onParticipantDeleted(participant: Participant) {}
    fun onTypingStarted(conversation: Conversation, participant: Participant) {}
    fun onTypingEnded(conversation: Conversation, participant: Participant) {}
    fun onSynchronizationChanged(conversation: Conversation) {}
}

class Conversation internal constructor(
    val sid: String,
    val uniqueName: String,
    val createdBy: String,
    val attributes: Attributes,
) {
    enum class SynchronizationStatus(val value: Int) {
        NONE(0), IDENTIFIER(1), METADATA(2), ALL(3), FAILED(4);

        fun isAtLeast(status: SynchronizationStatus) = value >= status.value
    }

    enum class UpdateReason { ATTRIBUTES, LAST_MESSAGE, LAST_READ_MESSAGE_INDEX, UNREAD_MESSAGES_COUNT }

    val synchronizationStatus: SynchronizationStatus? = SynchronizationStatus.ALL
    val dateCreatedAsDate: Date? = Date()
    var dateUpdatedAsDate: Date? = dateCreatedAsDate
        internal set

    internal val participants = CopyOnWriteArrayList<Participant>()
    internal val messages = CopyOnWriteArrayList<Message>()
    internal val listeners = CopyOnWriteArrayList<ConversationListener>()

    val participantsList: List<Participant> get() = participants.toList()

    fun addListener(listener: ConversationListener) {
        listeners += listener
    }

    fun removeListener(listener: ConversationListener) {
        listeners -= listener
    }

    fun getMessagesCount(listener: CallbackListener<Long>) = listener.onSuccess(messages.size.toLong())

    fun getParticipantsCount(listener: CallbackListener<Long>) = listener.onSuccess(participants.size.toLong())
}

class ConversationsClient internal constructor(val myIdentity: String) {
    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }
    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    internal val listeners = CopyOnWriteArrayList<ConversationsClientListener>()

    val myUser: User get() = User(myIdentity)

    val myConversations: List<Conversation>
        get() = ConversationsStore.conversations.values.filter { c -> c.participants.any { it.identity == myIdentity } }

    fun addListener(listener: ConversationsClientListener) {
        listeners += listener
    }

    fun removeListener(listener: ConversationsClientListener) {
        listeners -= listener
    }

    fun removeAllListeners() = listeners.clear()

    /** A token of another identity is refused, as Twilio refuses it. */
    fun updateToken(token: String, listener: StatusListener) {
        if (ConversationsStore.identityOf(token) == myIdentity) listener.onSuccess()
        else listener.onError(ErrorInfo(ErrorReason.TokenIdentityMismatch, status = 401))
    }

    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        val conversation = ConversationsStore.conversations[sidOrUniqueName]
            ?: ConversationsStore.conversations.values.firstOrNull { it.uniqueName == sidOrUniqueName }
        if (conversation != null) listener.onSuccess(conversation)
        else listener.onError(ErrorInfo(ErrorReason.ConversationNotFound, status = 404))
    }

    fun shutdown() {
        listeners.clear()
        ConversationsStore.clients -= this
    }
}

interface ConversationsClientListener {
    fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {}
    fun onConnectionStateChange(state: ConversationsClient.ConnectionState) {}
    fun onError(errorInfo: ErrorInfo) {}
    fun onTokenAboutToExpire() {}
    fun onTokenExpired() {}
    fun onNotificationSubscribed() {}
    fun onNotificationFailed(errorInfo: ErrorInfo) {}
    fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {}
    fun onAddedToConversationNotification(conversationSid: String) {}
    fun onRemovedFromConversationNotification(conversationSid: String) {}
    fun onUserUpdated(user: User, updateReason: User.UpdateReason) {}
    fun onUserSubscribed(user: User) {}
    fun onUserUnsubscribed(user: User) {}
    fun onConversationSynchronizationChange(conversation: Conversation) {}
    fun onConversationUpdated(conversation: Conversation, updateReason: Conversation.UpdateReason) {}
    fun onConversationAdded(conversation: Conversation) {}
    fun onConversationDeleted(conversation: Conversation) {}
}

/**
 * The Twilio service's side, in memory: the conversations, and the clients that are signed in.
 */
object ConversationsStore {
    internal val conversations = ConcurrentHashMap<String, Conversation>()
    internal val clients = CopyOnWriteArrayList<ConversationsClient>()

    /** The identity that an access token grants: its "grants.identity", else its "sub" claim. */
    internal fun identityOf(token: String): String {
        val payload = JSONObject(String(java.util.Base64.getUrlDecoder().decode(token.split(".")[1])))
        return payload.optJSONObject("grants")?.optString("identity")?.takeIf { it.isNotEmpty() }
            ?: payload.getString("sub")
    }

    internal fun connect(token: String) = ConversationsClient(identityOf(token)).also { clients += it }
}
