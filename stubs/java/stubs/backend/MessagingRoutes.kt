// Part of the backend stand-in (BackendServer): the conversation service's endpoints. "me" is the
// user stored at /conversation/api/v1/me ({"identity": ...}); no user stored: 404 (no messaging
// identity; a 401 would tell the app its session had ended).
// - POST /conversation/api/v1/me/platforms/{platform}/token: {"platform", "token"}, the token a JWT
//   that grants that identity (grants.identity, sub) for the user's "tokenSeconds", else a day, which
//   the Twilio stand-in reads.
// - GET /conversation/api/v1/me/conversations?participants={urn}: the conversation created with that
//   participant, else 404.
// - POST /conversation/api/v1/me/conversations ({"participants": [{"participantUrn"}]}): creates the
//   conversation of me and the participants in the Twilio stand-in (the participant's urn is its
//   identity there) and answers it with its Twilio platform id.
package stubs.backend

import com.twilio.conversations.Attributes
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsStore
import com.twilio.conversations.Participant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.json.JSONObject

internal object MessagingRoutes {

    private val token = Regex("^/conversation/api/v1/me/platforms/([^/]+)/token$")
    private const val CONVERSATIONS = "/conversation/api/v1/me/conversations"

    fun handles(method: String, path: String) =
        (method == "POST" && token.matches(path)) || ((method == "GET" || method == "POST") && path == CONVERSATIONS)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        val me = documents["/conversation/api/v1/me"]?.jsonObject
        val identity = me?.get("identity")?.jsonPrimitive?.content ?: return 404 to null
        return when {
            path != CONVERSATIONS -> 200 to token(identity, token.find(path)!!.groupValues[1], me["tokenSeconds"]?.jsonPrimitive?.long ?: 24 * 3600L)
            method == "GET" -> query.orEmpty().split("&").filter { it.startsWith("participants=") }
                .map { java.net.URLDecoder.decode(it.removePrefix("participants="), "UTF-8") }
                .firstNotNullOfOrNull { documents["$CONVERSATIONS/$it"] }?.let { 200 to it } ?: (404 to null)
            else -> {
                val urns = Json.parseToJsonElement(body).jsonObject.getValue("participants").jsonArray
                    .map { it.jsonObject.getValue("participantUrn").jsonPrimitive.content }
                val created = create(identity, urns)
                urns.forEach { documents["$CONVERSATIONS/$it"] = created }
                200 to created
            }
        }
    }

    private fun token(identity: String, platform: String, seconds: Long): JsonElement {
        val claims = buildJsonObject {
            put("sub", identity)
            put("exp", System.currentTimeMillis() / 1000 + seconds)
            putJsonObject("grants") { put("identity", identity) }
        }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val jwt = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray()) + "." + encoder.encodeToString("unsigned".toByteArray())
        return JsonObject(mapOf("platform" to JsonPrimitive(platform), "token" to JsonPrimitive(jwt)))
    }

    /** The Twilio conversation of [identity] and the participants [urns], and the service's answer for it. */
    private fun create(identity: String, urns: List<String>): JsonElement {
        val sid = "CH" + UUID.randomUUID().toString().replace("-", "")
        val conversation = Conversation(sid, sid, identity, Attributes(JSONObject().put("spId", identity)))
        conversation.participants += (listOf(identity) + urns).map { Participant("MB" + UUID.randomUUID().toString().replace("-", ""), it, conversation) }
        ConversationsStore.conversations[sid] = conversation
        // As the service does, the signed-in clients hear that they were added to it.
        ConversationsStore.clients.filter { it.myIdentity == identity }.forEach { client -> client.listeners.forEach { it.onConversationAdded(conversation) } }
        return buildJsonObject {
            putJsonArray("conversationParticipants") {
                (listOf(identity) + urns).forEach { urn -> add(buildJsonObject { put("status", "Active"); put("urn", urn); put("uuid", UUID.randomUUID().toString()) }) }
            }
            putJsonArray("conversationPlatforms") {
                add(buildJsonObject { put("externalPlatform", "TWILIO"); put("externalPlatformId", sid); put("status", "Active") })
            }
            put("participants", buildJsonArray { })
            put("status", "Active")
        }
    }
}
