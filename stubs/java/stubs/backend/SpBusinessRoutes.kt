// Part of the backend stand-in (BackendServer): the SP app's business tools, answered from what it holds.
// - Showcases are held at /gateway/office-home/v1/service_providers/{spId}/showcases as {"showcases": [...]};
//   GET .../showcases (any version) answers the page that its offset and limit ask for, of the statuses asked.
// - Associates are held at /gateway/service-provider/v1/service_providers/{spId}/associates as {"associates": [...]}:
//   GET lists them; POST /gateway/office-home/{v}/service_providers/{spId}/associates ({firstName, lastName, email,
//   isAdmin}) adds one with a new user id; POST /gateway/service-provider/{v}/service_providers/{spId}/associates/delete
//   ({userId}) removes it.
// - POST /gateway/office-home/{v}/service_providers/{spId}/service_areas ({postalCodes}) replaces the service area
//   that GET .../service_areas answers.
// - POST /gateway/office-home/{v}/users/advertiseWithUs keeps the request under .../advertiseWithUs/{n} and answers
//   {"success": true}.
// - PUT /gateway/service-provider-profile/{v}/serviceprovider/{spId}/business-highlights ([names], or {businessHighlights: [names]})
//   keeps them there and makes them the business highlights of the business that office-home's v4 service
//   provider answers (held at /gateway/office-home/v4/service_provider or /gateway/office-home/service_providers/{spId}).
// - The category catalog is held at /gateway/service-provider/v1/categories ({"categories": [{categoryId, displayText,
//   text}]}); GET /gateway/service-provider/{v}/categories?query=...&size=... answers those whose text holds the query.
// - PUT /gateway/member-management/{v}/users/update ({id, firstName, lastName, contactInfo}) updates the user held
//   at /gateway/member-management/v1/users/{id} and answers it.
// - POST /gateway/office-home/{v}/service_provider/{spId}/properties ({properties: [{name, value}]}) sets those
//   properties, by name, on the business's profile held at /gateway/service-provider-profile/v3 (and v5)/serviceprovider/{spId}/profile.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal object SpBusinessRoutes {

    private val showcases = Regex("^/gateway/office-home/v\\d+/service_providers/(\\d+)/showcases$")
    private val associates = Regex("^/gateway/service-provider/v\\d+/service_providers/(\\d+)/associates$")
    private val addAssociate = Regex("^/gateway/office-home/v\\d+/service_providers/(\\d+)/associates$")
    private val deleteAssociate = Regex("^/gateway/service-provider/v\\d+/service_providers/(\\d+)/associates/delete$")
    private val serviceAreas = Regex("^/gateway/office-home/(v\\d+)/service_providers/(\\d+)/service_areas$")
    private val advertiseWithUs = Regex("^/gateway/office-home/v\\d+/users/advertiseWithUs$")
    private val updateUser = Regex("^/gateway/member-management/v\\d+/users/update$")
    private val categories = Regex("^/gateway/service-provider/v\\d+/categories$")
    private val businessHighlights = Regex("^/gateway/service-provider-profile/v\\d+/serviceprovider/(\\d+)/business-highlights$")
    private val properties = Regex("^/gateway/office-home/v\\d+/service_provider/(\\d+)/properties$")

    fun handles(method: String, path: String) = when (method) {
        "GET" -> showcases.matches(path) || associates.matches(path) || categories.matches(path)
        "POST" -> addAssociate.matches(path) || deleteAssociate.matches(path) || serviceAreas.matches(path) || advertiseWithUs.matches(path) || properties.matches(path)
        "PUT" -> updateUser.matches(path) || businessHighlights.matches(path)
        else -> false
    }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        val params = query.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.substringBefore("=") to it.substringAfter("=") }
        showcases.find(path)?.takeIf { method == "GET" }?.let { match ->
            val statuses = params.filter { it.first == "statuses" }.flatMap { it.second.split(",") }.toSet()
            val held = documents["/gateway/office-home/v1/service_providers/${match.groupValues[1]}/showcases"]?.jsonObject?.get("showcases")?.jsonArray.orEmpty()
                .filter { statuses.isEmpty() || it.jsonObject["showcaseStatus"]?.jsonPrimitive?.content in statuses }
            val offset = params.firstOrNull { it.first == "offset" }?.second?.toIntOrNull() ?: 0
            val limit = params.firstOrNull { it.first == "limit" }?.second?.toIntOrNull() ?: held.size
            return 200 to buildJsonObject { put("showcases", JsonArray(held.drop(offset).take(limit))) }
        }
        if (categories.matches(path)) {
            val term = java.net.URLDecoder.decode(params.firstOrNull { it.first == "query" }?.second.orEmpty(), "UTF-8").lowercase()
            val size = params.firstOrNull { it.first == "size" }?.second?.toIntOrNull() ?: Int.MAX_VALUE
            val catalog = documents["/gateway/service-provider/v1/categories"]?.jsonObject?.get("categories")?.jsonArray.orEmpty()
            return 200 to buildJsonObject {
                put("categories", JsonArray(catalog.filter { category ->
                    listOf("displayText", "text").any { category.jsonObject[it]?.jsonPrimitive?.content.orEmpty().lowercase().contains(term) }
                }.take(size)))
            }
        }
        associates.find(path)?.let { match -> return 200 to buildJsonObject { put("associates", JsonArray(associatesOf(documents, match.groupValues[1]))) } }
        addAssociate.find(path)?.let { match ->
            val sent = Json.parseToJsonElement(body).jsonObject
            synchronized(documents) {
                val all = documents.keys.filter { associates.matches(it) }.flatMap { key -> documents[key]?.jsonObject?.get("associates")?.jsonArray.orEmpty() }
                val userId = (all.maxOfOrNull { it.jsonObject.getValue("userId").jsonPrimitive.long } ?: 5000L) + 1
                putAssociates(documents, match.groupValues[1], associatesOf(documents, match.groupValues[1]) + buildJsonObject {
                    put("userId", JsonPrimitive(userId))
                    listOf("firstName", "lastName", "email", "isAdmin").forEach { put(it, sent[it] ?: JsonNull) }
                })
            }
            return 204 to null
        }
        deleteAssociate.find(path)?.let { match ->
            val userId = Json.parseToJsonElement(body).jsonObject.getValue("userId").jsonPrimitive.long
            val held = associatesOf(documents, match.groupValues[1])
            if (held.none { it.jsonObject.getValue("userId").jsonPrimitive.long == userId }) return 404 to null
            putAssociates(documents, match.groupValues[1], held.filter { it.jsonObject.getValue("userId").jsonPrimitive.long != userId })
            return 204 to null
        }
        serviceAreas.find(path)?.let { match ->
            val sent = Json.parseToJsonElement(body).jsonObject
            documents["/gateway/office-home/${match.groupValues[1]}/service_providers/${match.groupValues[2]}/service_areas"] =
                buildJsonObject { put("postalCodes", sent["postalCodes"] ?: JsonArray(emptyList())) }
            return 204 to null
        }
        if (advertiseWithUs.matches(path)) {
            synchronized(documents) {
                documents["$path/${documents.keys.count { it.startsWith("$path/") } + 1}"] = Json.parseToJsonElement(body)
            }
            return 200 to buildJsonObject { put("success", JsonPrimitive(true)) }
        }
        businessHighlights.find(path)?.let { match ->
            val spId = match.groupValues[1].toLong()
            val sent = Json.parseToJsonElement(body)
            val names = sent as? JsonArray ?: sent.jsonObject["businessHighlights"] as? JsonArray ?: JsonArray(emptyList())
            documents[path] = sent
            val highlights = JsonArray(names.map { buildJsonObject { put("name", it) } })
            fun withHighlights(sp: JsonElement) =
                if (sp.jsonObject["id"]?.jsonPrimitive?.long == spId) JsonObject(sp.jsonObject + ("businessHighlights" to highlights)) else sp
            (documents["/gateway/office-home/v4/service_provider"] as? JsonObject)?.let { held ->
                documents["/gateway/office-home/v4/service_provider"] = JsonObject(held + ("serviceProviders" to
                    JsonArray(held["serviceProviders"]?.jsonArray.orEmpty().map { withHighlights(it) })))
            }
            documents["/gateway/office-home/service_providers/$spId"]?.let { documents["/gateway/office-home/service_providers/$spId"] = withHighlights(it) }
            return 204 to null
        }
        properties.find(path)?.let { match ->
            val sent = Json.parseToJsonElement(body).jsonObject["properties"]?.jsonArray.orEmpty()
            val names = sent.map { it.jsonObject["name"] }.toSet()
            listOf("v3", "v5").map { "/gateway/service-provider-profile/$it/serviceprovider/${match.groupValues[1]}/profile" }.forEach { key ->
                val profile = documents[key] as? JsonObject ?: return@forEach
                documents[key] = JsonObject(profile + ("properties" to
                    JsonArray(profile["properties"]?.jsonArray.orEmpty().filter { it.jsonObject["name"] !in names } + sent)))
            }
            return 204 to null
        }
        if (updateUser.matches(path)) {
            val sent = Json.parseToJsonElement(body).jsonObject
            val key = "/gateway/member-management/v1/users/" + sent.getValue("id").jsonPrimitive.long
            val user = documents[key]?.jsonObject ?: return 404 to null
            val contact = sent["contactInfo"] as? JsonObject
            val updated = JsonObject(user + listOfNotNull(
                sent["firstName"]?.takeIf { it != JsonNull }?.let { "firstName" to it },
                sent["lastName"]?.takeIf { it != JsonNull }?.let { "lastName" to it },
                contact?.let { "primaryContactInformation" to JsonObject((user["primaryContactInformation"] as? JsonObject).orEmpty() + it) }
            ))
            documents[key] = updated
            return 200 to updated
        }
        return 404 to null
    }

    private fun associatesOf(documents: ConcurrentHashMap<String, JsonElement>, spId: String): List<JsonElement> =
        documents["/gateway/service-provider/v1/service_providers/$spId/associates"]?.jsonObject?.get("associates")?.jsonArray.orEmpty()

    private fun putAssociates(documents: ConcurrentHashMap<String, JsonElement>, spId: String, list: List<JsonElement>) {
        documents["/gateway/service-provider/v1/service_providers/$spId/associates"] = buildJsonObject { put("associates", JsonArray(list)) }
    }
}
