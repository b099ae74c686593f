// Part of the backend stand-in (BackendServer): the shared library's session and client-identification
// endpoints, which answer with ids and tokens that the server makes.
// - POST /resource/session/v2/create keeps the request under /resource/session/{sessionId} with a new
//   session id and answers {"sessionId": ...}.
// - POST /resource/{proxy}/api-user/client/registration keeps the client (its id and public key) under
//   .../api-user/client/{clientId} and answers {"apiToken": ...}, a new unsigned JWT that expires in an hour.
// - POST /resource/{proxy}/api-user/client/token answers a new token for a registered client, or 401
//   {"statusId": 401, "message": "40103 client not registered"}.
// - POST /resource/session/detail (a page, sessionId in the form) or .../detail/event (sessionId in the query)
//   for a session id that the server did not make is answered 409: there is no such session yet.
package stubs.backend

import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal object LibraryRoutes {

    fun handles(method: String, path: String) = method == "POST" &&
        (path == "/resource/session/v2/create" || Regex("/resource/[^/]+/api-user/client/(registration|token)").matches(path))

    /** Whether this is a page or event logged under a session id that the server did not make. */
    fun unknownSession(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String, query: String?): Boolean {
        if (method != "POST" || (path != "/resource/session/detail" && path != "/resource/session/detail/event")) return false
        val sessionId = (form(query.orEmpty()) + form(body.takeUnless { it.startsWith("{") }.orEmpty()))["sessionId"]
        return sessionId == null || documents["/resource/session/$sessionId"] == null
    }

    private fun form(text: String): Map<String, String> = text.split("&").filter { "=" in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val sent = Json.parseToJsonElement(body).jsonObject
        if (path == "/resource/session/v2/create") {
            val sessionId = UUID.randomUUID().toString().replace("-", "")
            documents["/resource/session/$sessionId"] = JsonObject(sent + ("sessionId" to JsonPrimitive(sessionId)))
            return 200 to buildJsonObject { put("sessionId", sessionId) }
        }
        val clients = path.substringBeforeLast("/")
        val clientId = sent.getValue("clientId").jsonPrimitive.content
        if (path.endsWith("/registration")) documents["$clients/$clientId"] = sent
        if (documents["$clients/$clientId"] == null) {
            return 401 to buildJsonObject { put("statusId", 401); put("message", "40103 client not registered") }
        }
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = buildJsonObject {
            put("sub", clientId)
            put("jti", UUID.randomUUID().toString())
            put("exp", System.currentTimeMillis() / 1000 + 3600)
        }
        val token = encoder.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray()) + "."
        return 200 to buildJsonObject { put("apiToken", token) }
    }
}
