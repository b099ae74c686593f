// Part of the backend stand-in (BackendServer): the SP app's message center gateway, which hands out the
// Twilio conversations of a service provider.
// - GET /gateway/message-center/v1/messages/twilioToken/serviceProviders/{spId}: {"token"}, a JWT that grants the
//   identity "{spId}" (grants.identity, sub: the sp id, as the messaging code compares it) for a day, which the Twilio stand-in reads.
// - GET /gateway/message-center/v1/messages/thread?serviceProviderId=&userId=: the conversation of that provider and
//   member, stored at /gateway/message-center/threads/{spId}/{userId} as {"channelSid"}: {clientToken, channelSid};
//   none stored: 404.
// - POST /gateway/message-center/v1/automatedMessageSetting ({serviceProviderId, optedIn}) and .../v1/automatedMessage
//   ({serviceProviderId, text}): the provider's automated-reply opt-in and message, kept at .../{serviceProviderId}, which
//   the generic GET answers.
package stubs.backend

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

internal object SpMessagingRoutes {

    private val token = Regex("^/gateway/message-center/v1/messages/twilioToken/serviceProviders/(\\d+)$")
    private const val THREAD = "/gateway/message-center/v1/messages/thread"

    private val automated = setOf("/gateway/message-center/v1/automatedMessageSetting", "/gateway/message-center/v1/automatedMessage")

    fun handles(method: String, path: String) =
        method == "GET" && (token.matches(path) || path == THREAD) || method == "POST" && path in automated

    /** A day's token for the provider's messaging identity. */
    private fun tokenOf(spId: String): String {
        val claims = buildJsonObject {
            put("sub", spId)
            put("exp", System.currentTimeMillis() / 1000 + 24 * 3600)
            putJsonObject("grants") { put("identity", spId) }
        }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray()) + "." + encoder.encodeToString("unsigned".toByteArray())
    }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        if (path in automated) {
            val sent = Json.parseToJsonElement(body).jsonObject
            documents["$path/${sent.getValue("serviceProviderId").jsonPrimitive.long}"] = sent
            return 200 to sent
        }
        token.find(path)?.let { return 200 to buildJsonObject { put("token", tokenOf(it.groupValues[1])) } }
        val params = query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=", "") }
        val spId = params["serviceProviderId"].orEmpty()
        val thread = documents["/gateway/message-center/threads/$spId/${params["userId"]}"] as? JsonObject ?: return 404 to null
        return 200 to buildJsonObject {
            put("clientToken", tokenOf(spId))
            put("channelSid", thread["channelSid"] ?: return 404 to null)
        }
    }
}
