// Part of the backend stand-in (BackendServer): the SP app's registration on the service-provider gateway.
// - POST /gateway/service-provider/{v}/user ({firstName, lastName, email, password, ...}) makes the account that the
//   platform sign-in reads at /gateway/platform/v1/users/{email} ({password, user, entitlements}), with a new user id
//   and the member at /gateway/member-management/v1/users/{id}; an email that has an account: 409.
// - The businesses known to the gateway are held at /gateway/service-provider/v1/service_providers
//   ({"serviceProviders": [{id, name, contactInfo, addresses, isClaimed}]}). GET .../service_providers/search answers
//   those whose name holds the name asked for (and whose postal code is the one asked, when one is).
// - POST .../service_providers/match ({name, categoryId, address, contactInfo, claim}) adds the business, its registrant's,
//   unless a claimed one of that name and postal code is known ("match-already-claimed"); POST
//   .../service_provider/claim ({serviceProviderId}) claims a known one (409 when it is claimed). A claimed or added
//   business joins the ones office-home's v4 service provider answers (/gateway/office-home/v4/service_provider).
package stubs.backend

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

internal object SpRegistrationRoutes {

    private val user = Regex("^/gateway/service-provider/v\\d+/user$")
    private val search = Regex("^/gateway/service-provider/v\\d+/service_providers/search$")
    private val match = Regex("^/gateway/service-provider/v\\d+/service_providers/match$")
    private val claim = Regex("^/gateway/service-provider/v\\d+/service_provider/claim$")
    private const val KNOWN = "/gateway/service-provider/v1/service_providers"
    private const val PROVIDERS = "/gateway/office-home/v4/service_provider"

    fun handles(method: String, path: String) = when (method) {
        "GET" -> search.matches(path)
        "POST" -> user.matches(path) || match.matches(path) || claim.matches(path)
        else -> false
    }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String, query: String?): Pair<Int, JsonElement?> = synchronized(documents) {
        val params = query.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val known = documents[KNOWN]?.jsonObject?.get("serviceProviders")?.jsonArray.orEmpty().map { it.jsonObject }
        when {
            user.matches(path) -> {
                val sent = Json.parseToJsonElement(body).jsonObject
                val email = sent.getValue("email").jsonPrimitive.content
                if (documents.containsKey("/gateway/platform/v1/users/$email")) return 409 to null
                val userId = 7000L + documents.keys.count { it.startsWith("/gateway/platform/v1/users/") } + 1
                val member = buildJsonObject {
                    put("id", JsonPrimitive(userId))
                    put("firstName", sent["firstName"] ?: JsonNull)
                    put("lastName", sent["lastName"] ?: JsonNull)
                    put("email", JsonPrimitive(email))
                }
                documents["/gateway/platform/v1/users/$email"] = buildJsonObject {
                    put("password", sent.getValue("password"))
                    put("user", member)
                    put("entitlements", JsonArray(emptyList()))
                }
                documents["/gateway/member-management/v1/users/$userId"] = buildJsonObject {
                    put("userId", JsonPrimitive(userId))
                    put("firstName", sent["firstName"] ?: JsonNull)
                    put("lastName", sent["lastName"] ?: JsonNull)
                    put("email", JsonPrimitive(email))
                    put("addresses", JsonArray(emptyList()))
                }
                200 to buildJsonObject { put("userId", JsonPrimitive(userId)) }
            }
            search.matches(path) -> {
                val name = params["name"].orEmpty().lowercase()
                val postalCode = params["postalCode"]?.takeIf { it.isNotBlank() }
                200 to buildJsonObject {
                    put("serviceProviders", JsonArray(known.filter { sp ->
                        sp["name"]?.jsonPrimitive?.content.orEmpty().lowercase().contains(name) &&
                            (postalCode == null || postalCodes(sp).contains(postalCode))
                    }))
                }
            }
            match.matches(path) -> {
                val sent = Json.parseToJsonElement(body).jsonObject
                val name = sent.getValue("name").jsonPrimitive.content
                val postalCode = sent["address"]?.jsonObject?.get("postalCode")?.jsonPrimitive?.content
                val claimed = known.firstOrNull {
                    it["name"]?.jsonPrimitive?.content.equals(name, ignoreCase = true) && postalCode in postalCodes(it) &&
                        it["isClaimed"]?.jsonPrimitive?.boolean == true
                }
                if (claimed != null) {
                    return 200 to buildJsonObject {
                        put("serviceProviderId", claimed.getValue("id"))
                        put("status", JsonPrimitive("match-already-claimed"))
                    }
                }
                val id = (known.mapNotNull { it["id"]?.jsonPrimitive?.longOrNull }.maxOrNull() ?: 8000L) + 1
                val address = sent["address"]?.jsonObject
                val business = buildJsonObject {
                    put("id", JsonPrimitive(id))
                    put("name", JsonPrimitive(name))
                    put("contactInfo", buildJsonObject { put("primaryPhone", sent["contactInfo"]?.jsonObject?.get("phoneNumber") ?: JsonNull) })
                    put("addresses", JsonArray(listOf(buildJsonObject {
                        put("isPrimary", JsonPrimitive(true))
                        put("firstLine", address?.get("firstLine") ?: JsonNull)
                        put("secondLine", JsonNull)
                        put("city", address?.get("city") ?: JsonNull)
                        put("region", address?.get("region")?.let { region -> (region as? JsonObject)?.get("abbreviation") ?: region } ?: JsonNull)
                        put("postalCode", address?.get("postalCode") ?: JsonNull)
                    })))
                    put("isClaimed", JsonPrimitive(true))
                }
                documents[KNOWN] = buildJsonObject { put("serviceProviders", JsonArray(known + business)) }
                provide(documents, business)
                200 to buildJsonObject {
                    put("serviceProviderId", JsonPrimitive(id))
                    put("status", JsonPrimitive("created"))
                }
            }
            claim.matches(path) -> {
                val id = Json.parseToJsonElement(body).jsonObject.getValue("serviceProviderId").jsonPrimitive.long
                val business = known.firstOrNull { it["id"]?.jsonPrimitive?.longOrNull == id } ?: return 404 to null
                if (business["isClaimed"]?.jsonPrimitive?.boolean == true) return 409 to null
                val nowClaimed = JsonObject(business + ("isClaimed" to JsonPrimitive(true)))
                documents[KNOWN] = buildJsonObject { put("serviceProviders", JsonArray(known.map { if (it === business) nowClaimed else it })) }
                provide(documents, nowClaimed)
                200 to null
            }
            else -> 404 to null
        }
    }

    private fun postalCodes(business: JsonObject) =
        business["addresses"]?.jsonArray.orEmpty().mapNotNull { it.jsonObject["postalCode"]?.takeIf { code -> code != JsonNull }?.jsonPrimitive?.content }

    /** Makes the business one that office-home's v4 service provider answers, in its form. */
    private fun provide(documents: ConcurrentHashMap<String, JsonElement>, business: JsonObject) {
        val held = documents[PROVIDERS]?.jsonObject?.get("serviceProviders")?.jsonArray.orEmpty()
        val provider = buildJsonObject {
            put("id", business.getValue("id"))
            put("alId", business.getValue("id"))
            put("name", business.getValue("name"))
            put("isAdvertiser", JsonPrimitive(false))
            put("primaryAddress", JsonNull)
            put("displayGrade", JsonPrimitive(""))
            put("displayReviewCount", JsonPrimitive(0))
            put("isSsaWinner", JsonPrimitive(false))
            put("delinquency", JsonNull)
            put("intercomUserHash", JsonNull)
            put("superServiceAwards", JsonArray(emptyList()))
            put("businessHighlights", JsonArray(emptyList()))
            put("starRating", JsonPrimitive(0.0))
            put("isNorthStar", JsonPrimitive(false))
        }
        documents[PROVIDERS] = buildJsonObject { put("serviceProviders", JsonArray(held + provider)) }
    }
}
