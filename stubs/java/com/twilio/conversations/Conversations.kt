// Stands in for the Twilio Conversations SDK (com.twilio.conversations, not served by the registry,
// and its servers can't be reached): the members the app calls. Conversations, their participants
// and messages are kept in memory in this process (ConversationsStore), shared by every client; a
// client sees the conversations that its identity takes part in and tells its listeners of changes.
// Sent media is kept in memory and served at its content URL by an HTTP server on loopback (the media service).
package com.twilio.conversations

import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

fun interface StatusListener {
    fun onSuccess()
    fun onError(errorInfo: ErrorInfo) {}
}

fun interface CallbackListener<T> {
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

/** Hands back a send in progress; in memory a send is done at once, so there is nothing to cancel. */
fun interface CancellationToken {
    fun cancel()
}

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
    val friendlyName: String = uniqueName,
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

    val dateCreated: String? get() = dateCreatedAsDate?.toInstant()?.toString()

    /** The participant of the signed-in client (the in-memory service has one client per identity). */
    internal val myParticipant: Participant?
        get() = participants.firstOrNull { p -> ConversationsStore.clients.any { it.myIdentity == p.identity } }

    fun getParticipantByIdentity(identity: String): Participant =
        participants.firstOrNull { it.identity == identity }
            ?: throw IllegalStateException("No participant $identity in conversation $sid")

    fun getLastMessages(count: Int, listener: CallbackListener<List<Message>>) =
        listener.onSuccess(messages.takeLast(count))

    fun getMessageByIndex(index: Long, listener: CallbackListener<Message>) {
        val message = messages.firstOrNull { it.messageIndex == index }
        if (message != null) listener.onSuccess(message)
        else listener.onError(ErrorInfo(ErrorReason.MessageNotFound, status = 404))
    }

    /** Null until the signed-in participant has read anything, as Twilio answers. */
    fun getUnreadMessagesCount(listener: CallbackListener<Long?>) {
        val lastRead = myParticipant?.lastReadMessageIndex
        listener.onSuccess(lastRead?.let { index -> messages.count { it.messageIndex > index }.toLong() })
    }

    /** Moves the signed-in participant's read horizon to the last message; answers the unread count (0). */
    fun setAllMessagesRead(listener: CallbackListener<Long>) {
        val me = myParticipant
        if (me == null) {
            listener.onError(ErrorInfo(ErrorReason.ParticipantNotFound, status = 404))
            return
        }
        me.lastReadMessageIndex = messages.lastOrNull()?.messageIndex
        me.lastReadTimestamp = Date().toInstant().toString()
        listeners.forEach { it.onParticipantUpdated(me, Participant.UpdateReason.LAST_READ_MESSAGE_INDEX) }
        notifyClients(UpdateReason.UNREAD_MESSAGES_COUNT)
        listener.onSuccess(0)
    }

    /** Tells the signed-in clients of the conversation's participants that it changed. */
    internal fun notifyClients(reason: UpdateReason) =
        ConversationsStore.clients.filter { c -> participants.any { it.identity == c.myIdentity } }
            .forEach { client -> client.listeners.forEach { it.onConversationUpdated(this, reason) } }

    /** Tells the listeners that the signed-in participant is typing. */
    fun typing() {
        val me = myParticipant ?: return
        listeners.forEach { it.onTypingStarted(this, me) }
    }

    fun prepareMessage(): MessageBuilder = MessageBuilder(this)

    class MessageBuilder internal constructor(private val conversation: Conversation) {
        private var body: String? = null
        private var attributes: Attributes = Attributes.DEFAULT
        private val media = mutableListOf<Media>()

        fun setBody(body: String?) = apply { this.body = body }

        fun setAttributes(attributes: Attributes) = apply { this.attributes = attributes }

        /** Keeps the bytes in this process; the media service serves them at the media's content URL. */
        fun addMedia(inputStream: java.io.InputStream, contentType: String, filename: String? = null) = apply {
            val sid = "ME" + java.util.UUID.randomUUID().toString().replace("-", "")
            ConversationsStore.media[sid] = contentType to inputStream.use { it.readBytes() }
            media += Media(sid, filename, contentType, ConversationsStore.mediaUrl(sid))
        }

        fun build(): UnsentMessage = UnsentMessage(conversation, body, attributes, media.toList())
    }

    class UnsentMessage internal constructor(
        private val conversation: Conversation,
        private val body: String?,
        private val attributes: Attributes,
        private val media: List<Media>,
    ) {
        /** Adds the message as the signed-in participant's and tells the conversation's listeners. */
        fun send(listener: CallbackListener<Message>): CancellationToken {
            val author = conversation.myParticipant
            if (author == null) {
                listener.onError(ErrorInfo(ErrorReason.ParticipantNotFound, status = 404))
                return CancellationToken {}
            }
            val message = synchronized(conversation.messages) {
                val index = (conversation.messages.lastOrNull()?.messageIndex ?: -1L) + 1
                Message("IM" + java.util.UUID.randomUUID().toString().replace("-", ""), conversation, author,
                    body, attributes, media, index).also { conversation.messages += it }
            }
            conversation.dateUpdatedAsDate = message.dateCreatedAsDate
            conversation.listeners.forEach { it.onMessageAdded(message) }
            conversation.notifyClients(Conversation.UpdateReason.LAST_MESSAGE)
            listener.onSuccess(message)
            return CancellationToken {}
        }
    }

    fun addListener(listener: ConversationListener) {
        listeners += listener
    }

    fun removeListener(listener: ConversationListener) {
        listeners -= listener
    }

    fun getMessagesCount(listener: CallbackListener<Long>) = listener.onSuccess(messages.size.toLong())

    fun getParticipantsCount(listener: CallbackListener<Long>) = listener.onSuccess(participants.size.toLong())
}

class ConversationsClient internal constructor(val myIdentity: String, token: String) {
    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }
    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    /** The access token the client holds: the one it signed in with, then each one that updateToken took. */
    internal var token: String = token
        private set

    internal val listeners = CopyOnWriteArrayList<ConversationsClientListener>()

    val myUser: User get() = User(myIdentity)

    var connectionState: ConnectionState = ConnectionState.CONNECTED
        internal set

    class Properties private constructor() {
        class Builder internal constructor() {
            fun createProperties() = Properties()
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        /** Signs in with [token] (its identity becomes the client's); then tells the client's listeners it is synchronized. */
        @JvmStatic
        fun create(context: android.content.Context, token: String, properties: Properties, listener: CallbackListener<ConversationsClient>) {
            val client = try {
                ConversationsStore.connect(token)
            } catch (e: Exception) {
                listener.onError(ErrorInfo(ErrorReason.TokenInvalid, status = 401))
                return
            }
            listener.onSuccess(client)
            client.listeners.forEach { it.onConnectionStateChange(ConnectionState.CONNECTED) }
            client.listeners.forEach { it.onClientSynchronization(SynchronizationStatus.COMPLETED) }
        }
    }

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
        if (ConversationsStore.identityOf(token) == myIdentity) {
            this.token = token
            listener.onSuccess()
        } else listener.onError(ErrorInfo(ErrorReason.TokenIdentityMismatch, status = 401))
    }

    /** Twilio tells the client's listeners so some minutes before its token's expiry; here a test calls it. */
    internal fun announceTokenAboutToExpire() = listeners.forEach { it.onTokenAboutToExpire() }

    /** Twilio tells the client's listeners so once its token has expired; here a test calls it. */
    internal fun announceTokenExpired() = listeners.forEach { it.onTokenExpired() }

    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        val conversation = ConversationsStore.conversations[sidOrUniqueName]
            ?: ConversationsStore.conversations.values.firstOrNull { it.uniqueName == sidOrUniqueName }
        if (conversation != null) listener.onSuccess(conversation)
        else listener.onError(ErrorInfo(ErrorReason.ConversationNotFound, status = 404))
    }

    fun shutdown() {
        connectionState = ConnectionState.DISCONNECTED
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

    internal fun connect(token: String) = ConversationsClient(identityOf(token), token).also { clients += it }

    /** The media of sent messages by sid: its content type and bytes. */
    internal val media = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    /** Twilio's media service: an HTTP server on loopback that answers each media's content URL with its bytes. */
    private val mediaServer by lazy {
        com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/media/") { exchange ->
                val found = media[exchange.requestURI.path.removePrefix("/media/")]
                if (found == null) exchange.sendResponseHeaders(404, -1L) else {
                    exchange.responseHeaders.add("Content-Type", found.first)
                    exchange.sendResponseHeaders(200, found.second.size.toLong())
                    exchange.responseBody.use { it.write(found.second) }
                }
                exchange.close()
            }
            start()
        }
    }

    internal fun mediaUrl(sid: String) = "http://127.0.0.1:${mediaServer.address.port}/media/$sid"
}
