// Part of the backend stand-in (BackendServer): the pro's team, the account permission endpoints under
// /gateway/service-provider-management/v1/angiLeads/{entityId}/account/permission. The team is the list
// stored at .../fetch-users (users as the gateway lists them: emailAddress, firstName, lastName, isSelf,
// permissionType, userId), which GET .../fetch-users answers. POST .../invite adds the invited user, POST
// .../modify gives a user the access type sent ("admin" or "associate", listed as the AngiLeads
// permission), DELETE .../permission removes a user by email, POST .../resendInvite is kept at its path.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal object TeamRoutes {

    private val permission = Regex("^(/gateway/service-provider-management/v1/angiLeads/-?\\d+/account/permission)(/[A-Za-z-]+)?$")

    fun handles(method: String, path: String) = method != "GET" && permission.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String): Pair<Int, JsonElement?> {
        val match = permission.find(path)!!
        val users = match.groupValues[1] + "/fetch-users"
        val team = (documents[users] as? JsonArray).orEmpty()
        val sent = Json.parseToJsonElement(body).jsonObject
        val email = sent.getValue("email").jsonPrimitive.content
        when {
            method == "POST" && match.groupValues[2] == "/invite" -> {
                val user = mapOf(
                    "emailAddress" to JsonPrimitive(email),
                    "firstName" to (sent["firstName"] ?: JsonPrimitive("")),
                    "lastName" to (sent["lastName"] ?: JsonPrimitive("")),
                    "isSelf" to JsonPrimitive(false),
                    "permissionType" to JsonPrimitive(permissionOf(sent["permissionType"]?.jsonPrimitive?.content.orEmpty())),
                    "userId" to JsonPrimitive((team.maxOfOrNull { it.jsonObject.getValue("userId").jsonPrimitive.long } ?: 0) + 1),
                )
                documents[users] = JsonArray(team + JsonObject(user))
            }
            method == "POST" && match.groupValues[2] == "/modify" -> documents[users] = JsonArray(team.map { user ->
                if (user.jsonObject["emailAddress"]?.jsonPrimitive?.content != email) user
                else JsonObject(user.jsonObject + ("permissionType" to JsonPrimitive(permissionOf(sent.getValue("permissionType").jsonPrimitive.content))))
            })
            method == "DELETE" && match.groupValues[2].isEmpty() ->
                documents[users] = JsonArray(team.filter { it.jsonObject["emailAddress"]?.jsonPrimitive?.content != email })
            else -> documents[path] = sent
        }
        return 200 to null
    }

    /** The gateway's permission for an access type the app sends. */
    private fun permissionOf(accessType: String) = when (accessType.lowercase()) {
        "admin" -> "AngiLeadsAdmin"
        "associate" -> "AngiLeadsAssociate"
        else -> accessType
    }
}
