// Part of the backend stand-in (BackendServer): the conversation service's token endpoint
// (POST /conversation/api/v1/me/platforms/{platform}/token). "me" is the user stored at
// /conversation/api/v1/me ({"identity": ...}); the answer is {"platform", "token"}, the token a JWT
// that grants that identity (grants.identity, sub) for a day, which the Twilio stand-in reads.
// No user stored: 404 (no messaging identity; a 401 would tell the app its session had ended).
package stubs.backend

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

internal object MessagingRoutes {

    private val token = Regex("^/conversation/api/v1/me/platforms/([^/]+)/token$")

    fun handles(method: String, path: String) = method == "POST" && token.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String): Pair<Int, JsonElement?> {
        val identity = documents["/conversation/api/v1/me"]?.jsonObject?.get("identity")?.jsonPrimitive?.content
            ?: return 404 to null
        val claims = buildJsonObject {
            put("sub", identity)
            put("exp", System.currentTimeMillis() / 1000 + 24 * 3600)
            putJsonObject("grants") { put("identity", identity) }
        }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val jwt = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray()) + "." + encoder.encodeToString("unsigned".toByteArray())
        return 200 to JsonObject(mapOf("platform" to JsonPrimitive(token.find(path)!!.groupValues[1]), "token" to JsonPrimitive(jwt)))
    }
}
