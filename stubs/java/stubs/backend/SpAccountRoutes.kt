// Part of the backend stand-in (BackendServer): the SP app's account on the platform and office-home gateways.
// - Accounts are stored at /gateway/platform/v1/users/{email} as {"password", "user": {id, firstName, ...},
//   "entitlements": [...]}; service providers at /gateway/office-home/v4/service_provider as
//   {"serviceProviders": [...]} (the v4 gateway's form: id, alId, name, isAdvertiser, displayGrade, ...).
// - POST /gateway/platform/v1/login ({username, password}) answers {user, authToken, subject: {entitlements}}, the
//   token a new one kept for the account; a wrong password or no account: 401.
// - POST /gateway/platform/v1/logout ({userId}) ends the user's sessions; a request carrying an ended session's token
//   is answered 401 (ended).
// - POST /gateway/platform/v1/password/change ({userId, oldPassword, newPassword}) sets the account's password when
//   the old one is its password (else 400).
// - GET /gateway/office-home/v4/service_provider?serviceProviderIds=... answers {serviceProviders: [...]}, the held ones of those ids.
// - POST /gateway/service-provider/v1/associate/preferences ({associateId, preferences}) sets those contact preferences
//   (by key) among the associate's, kept at /gateway/service-provider/v1/associate/{associateId}/preferences ({preferences}),
//   which the generic GET answers.
// - POST /gateway/service-provider-management/v1/service_providers/delete ({serviceProviderId, name}): the provider leaves
//   the held ones.
// - POST /gateway/service-provider/v1/associate/agreements/sign: the agreements stored at
//   /gateway/service-provider/v1/associate/agreements ({contracts: [{id, signed}], contractUrls}) are signed.
package stubs.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

internal object SpAccountRoutes {

    private const val USERS = "/gateway/platform/v1/users/"
    private const val PROVIDERS = "/gateway/office-home/v4/service_provider"
    private const val PREFERENCES = "/gateway/service-provider/v1/associate/preferences"
    private const val AGREEMENTS = "/gateway/service-provider/v1/associate/agreements"
    private const val SIGN = "$AGREEMENTS/sign"
    private const val DELETE = "/gateway/service-provider-management/v1/service_providers/delete"
    private val sessions = ConcurrentHashMap<String, String>()
    private val ended = ConcurrentHashMap.newKeySet<String>()

    /** Whether [token] is one this stand-in issued whose session has since ended. */
    fun ended(token: String?) = token != null && token in ended

    fun handles(method: String, path: String) = when (method) {
        "POST" -> path in setOf("/gateway/platform/v1/login", "/gateway/platform/v1/logout", "/gateway/platform/v1/password/change", PREFERENCES, SIGN, DELETE)
        "GET" -> path == "/gateway/office-home/v4/service_provider"
        else -> false
    }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        val sent = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        return when (path) {
            "/gateway/platform/v1/login" -> {
                val username = sent.getValue("username").jsonPrimitive.content
                val account = documents[USERS + username] as? JsonObject
                if (account == null || account["password"] != sent["password"]) return 401 to null
                val token = UUID.randomUUID().toString()
                sessions[token] = username
                200 to buildJsonObject {
                    put("user", account.getValue("user"))
                    put("authToken", token)
                    put("subject", buildJsonObject { put("entitlements", account["entitlements"] ?: JsonArray(emptyList())) })
                }
            }
            "/gateway/platform/v1/logout" -> {
                val username = accountOf(documents, sent.getValue("userId").jsonPrimitive.long)?.key?.removePrefix(USERS)
                sessions.entries.removeAll { (token, user) -> (user == username).also { if (it) ended += token } }
                200 to JsonObject(emptyMap())
            }
            "/gateway/platform/v1/password/change" -> {
                val (accountPath, account) = accountOf(documents, sent.getValue("userId").jsonPrimitive.long) ?: return 404 to null
                if (account.jsonObject["password"] != sent["oldPassword"]) return 400 to null
                documents[accountPath] = JsonObject(account.jsonObject + ("password" to sent.getValue("newPassword")))
                200 to JsonObject(emptyMap())
            }
            DELETE -> {
                val id = sent.getValue("serviceProviderId")
                val held = heldProviders(documents)
                if (held.none { it["id"] == id }) return 404 to null
                documents[PROVIDERS] = buildJsonObject { put("serviceProviders", JsonArray(held.filter { it["id"] != id })) }
                200 to null
            }
            SIGN -> {
                val agreements = documents[AGREEMENTS] as? JsonObject ?: return 404 to null
                val contracts = (agreements["contracts"] as? JsonArray).orEmpty().map { JsonObject(it.jsonObject + ("signed" to JsonPrimitive(true))) }
                documents[AGREEMENTS] = JsonObject(agreements + ("contracts" to JsonArray(contracts)))
                200 to null
            }
            PREFERENCES -> {
                val kept = "/gateway/service-provider/v1/associate/${sent.getValue("associateId").jsonPrimitive.long}/preferences"
                val changed = sent.getValue("preferences").jsonArray.associateBy { it.jsonObject.getValue("key") }
                val current = ((documents[kept] as? JsonObject)?.get("preferences") as? JsonArray).orEmpty()
                val merged = current.map { changed[it.jsonObject.getValue("key")] ?: it } +
                    changed.filterKeys { key -> current.none { it.jsonObject["key"] == key } }.values
                documents[kept] = buildJsonObject { put("preferences", JsonArray(merged)) }
                200 to JsonObject(emptyMap())
            }
            else -> {
                val ids = query.orEmpty().split("&").filter { it.startsWith("serviceProviderIds=") }.map { it.substringAfter("=").toLong() }
                200 to buildJsonObject { put("serviceProviders", JsonArray(heldProviders(documents).filter { it["id"]?.jsonPrimitive?.long in ids })) }
            }
        }
    }

    private fun heldProviders(documents: Map<String, JsonElement>): List<JsonObject> =
        ((documents[PROVIDERS] as? JsonObject)?.get("serviceProviders") as? JsonArray).orEmpty().map { it.jsonObject }

    private fun accountOf(documents: ConcurrentHashMap<String, JsonElement>, userId: Long) = documents.entries.firstOrNull { (path, account) ->
        path.startsWith(USERS) && ((account as? JsonObject)?.get("user") as? JsonObject)?.get("id")?.jsonPrimitive?.long == userId
    }
}
