// Part of the backend stand-in (BackendServer): a signed-in pro sets a password
// (POST /resource/proandroid/pro-account/password/set, {newPassword, confirmPassword, entityId, entityHash}).
// The account stored at /gateway/platform/v1/users/{username} with that entityId takes the new password, the
// pro at /resource/serviceprovider/{entityId} (when stored) has set one ("hasSetPassword": true), and the answer
// names the account: {username, entityId, newEntityHash}. No such account: 404.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

internal object SetPasswordRoutes {

    private const val USERS = "/gateway/platform/v1/users/"

    fun handles(method: String, path: String) = method == "POST" && path == "/resource/proandroid/pro-account/password/set"

    fun route(documents: ConcurrentHashMap<String, JsonElement>, body: String): Pair<Int, JsonElement?> {
        val sent = Json.parseToJsonElement(body).jsonObject
        val entityId = sent.getValue("entityId").jsonPrimitive.long
        val (path, account) = documents.entries.firstOrNull { (path, account) ->
            path.startsWith(USERS) && (account as? JsonObject)?.get("entityId")?.jsonPrimitive?.long == entityId
        } ?: return 404 to null
        documents[path] = JsonObject(account.jsonObject + ("password" to sent.getValue("newPassword")))
        val pro = "/resource/serviceprovider/$entityId"
        val entityHash = (documents[pro] as? JsonObject)?.let {
            documents[pro] = JsonObject(it + ("hasSetPassword" to JsonPrimitive(true)))
            it["entityHash"]?.jsonPrimitive?.content
        } ?: sent["entityHash"]?.jsonPrimitive?.content.orEmpty()
        return 200 to buildJsonObject {
            put("username", path.removePrefix(USERS))
            put("entityId", entityId)
            put("newEntityHash", entityHash)
        }
    }
}
