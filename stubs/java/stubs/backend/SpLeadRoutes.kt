// Part of the backend stand-in (BackendServer): the SP app's leads on the lead gateway. A service provider's leads
// are stored at /gateway/lead/office/serviceprovider/{spid}/leads/{leadId} in the gateway's v6 form (leadId, title, source,
// activityId, read, category, urgency, createDate, status, customerInfo, isArchived, feedback, notes, ...).
// - POST /gateway/lead/office/v6/leads/serviceprovider/{spid}/find ({featuredLeadId, leadFilters, offset, limit}): the leads
//   that pass the filters (archived, serviceProviderLeadStatuses, sources, name in the customer's name,
//   contactInformationIds), newest first, the featured lead (whatever the filters) first: {leads, totalResults}.
// - GET .../v1|v2/leads/serviceprovider/{spid}/autocomplete?query=: the customers' names that hold the query
//   (v1 {names}, v2 {results: [{name, contactInformationIds}]}).
// - PUT .../v2/leads/{leadId}/serviceprovider/{spid}/read?read=, POST .../v1/leads/serviceprovider/{spid}/read
//   ({activityId, read}): the lead's read flag. POST .../leads/{leadId}/status ({serviceProviderId, status}) and
//   .../leads/{leadId}/note ({serviceProviderId, notes}): its status and notes. PUT .../v1/leads/{leadId}/serviceprovider/
//   {spid}/archive?archived=: archived or not. POST .../v1/leads/{leadId}/serviceprovider/{spid}/feedback?rating=&reason=&notes=
//   gives it feedback (a new feedbackId); PUT .../v1/serviceprovider/{spid}/feedback ({leadFeedbackId, rating, reason, notes})
//   changes it. GET .../v5/leads/{leadId}/serviceprovider/{spid}: the lead. An unknown lead: 404.
// - GET /gateway/office-home/{v}/service_provider/activities/unread?serviceProviderIds=&activityTypes=: the unread
//   activities of those providers, of the types asked: LeadAssigned (unread leads that are not archived and hold no
//   deal), DealRedeemed (the same that hold a deal), any other type (e.g. GenericMessage, the unread messages) the count
//   held at /gateway/office-home/service_provider/{spid}/activities/unread/{type}: {activityCounts: {type: count}}.
package stubs.backend

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

internal object SpLeadRoutes {

    private val find = Regex("^/gateway/lead/office/v6/leads/serviceprovider/(\\d+)/find$")
    private val autocomplete = Regex("^/gateway/lead/office/(v[12])/leads/serviceprovider/(\\d+)/autocomplete$")
    private val readV2 = Regex("^/gateway/lead/office/v2/leads/(\\d+)/serviceprovider/(\\d+)/read$")
    private val readByActivity = Regex("^/gateway/lead/office/v\\d+/leads/serviceprovider/(\\d+)/read$")
    private val statusOrNote = Regex("^/gateway/lead/office/v\\d+/leads/(\\d+)/(status|note)$")
    private val archive = Regex("^/gateway/lead/office/v1/leads/(\\d+)/serviceprovider/(\\d+)/archive$")
    private val feedback = Regex("^/gateway/lead/office/v1/leads/(\\d+)/serviceprovider/(\\d+)/feedback$")
    private val editFeedback = Regex("^/gateway/lead/office/v1/serviceprovider/(\\d+)/feedback$")
    private val single = Regex("^/gateway/lead/office/v5/leads/(\\d+)/serviceprovider/(\\d+)$")
    private val unreadActivities = Regex("^/gateway/office-home/v\\d+/service_provider/activities/unread$")
    private val feedbackIds = AtomicLong(900)

    fun handles(path: String) = listOf(find, autocomplete, readV2, readByActivity, statusOrNote, archive, feedback, editFeedback, single, unreadActivities).any { it.matches(path) }

    private fun leads(documents: Map<String, JsonElement>, spId: String) =
        documents.filterKeys { it.startsWith("/gateway/lead/office/serviceprovider/$spId/leads/") }

    private fun customerName(lead: JsonObject) = (lead["customerInfo"] as? JsonObject)?.let {
        listOf(it["firstName"], it["lastName"]).mapNotNull { name -> (name as? JsonPrimitive)?.takeIf { p -> p.isString }?.content }.joinToString(" ")
    }.orEmpty()

    /** Changes the fields of the lead stored at [path] (404 when there is none). */
    private fun update(documents: ConcurrentHashMap<String, JsonElement>, path: String?, fields: Map<String, JsonElement>): Pair<Int, JsonElement?> {
        val lead = path?.let { documents[it] as? JsonObject } ?: return 404 to null
        documents[path] = JsonObject(lead + fields)
        return 200 to documents[path]
    }

    private fun leadPath(documents: Map<String, JsonElement>, leadId: String, spId: String? = null) =
        documents.keys.firstOrNull { it.endsWith("/leads/$leadId") && it.startsWith("/gateway/lead/office/serviceprovider/${spId ?: ""}") }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        val pairs = query.orEmpty().split("&").filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        val params = pairs.toMap()
        if (unreadActivities.matches(path)) {
            val spIds = pairs.filter { it.first == "serviceProviderIds" }.map { it.second }
            val unread = spIds.flatMap { spId -> leads(documents, spId).values.map { it.jsonObject } }
                .filter { it["read"]?.jsonPrimitive?.booleanOrNull == false && it["isArchived"]?.jsonPrimitive?.booleanOrNull != true }
            return 200 to buildJsonObject {
                put("activityCounts", buildJsonObject {
                    pairs.filter { it.first == "activityTypes" }.forEach { (_, type) ->
                        when (type) {
                            "LeadAssigned" -> put(type, unread.count { (it["dealInfo"] ?: JsonNull) == JsonNull })
                            "DealRedeemed" -> put(type, unread.count { (it["dealInfo"] ?: JsonNull) != JsonNull })
                            else -> put(type, spIds.sumOf { documents["/gateway/office-home/service_provider/$it/activities/unread/$type"]?.jsonPrimitive?.longOrNull ?: 0L })
                        }
                    }
                })
            }
        }
        find.find(path)?.let { match ->
            val request = Json.parseToJsonElement(body).jsonObject
            val filters = request["leadFilters"] as? JsonObject ?: JsonObject(emptyMap())
            val featured = request["featuredLeadId"]?.jsonPrimitive?.longOrNull
            fun strings(name: String) = (filters[name] as? JsonArray)?.map { it.jsonPrimitive.content }?.takeIf { it.isNotEmpty() }
            val statuses = strings("serviceProviderLeadStatuses")
            val sources = strings("sources")
            val contacts = strings("contactInformationIds")?.map { it.toLong() }
            val archived = filters["archived"]?.jsonPrimitive?.booleanOrNull
            val name = filters["name"]?.jsonPrimitive?.takeIf { it.isString }?.content
            val all = leads(documents, match.groupValues[1]).values.map { it.jsonObject }
                .sortedByDescending { it["createDate"]?.jsonPrimitive?.content.orEmpty() }
            val passing = all.filter { lead ->
                lead["leadId"]?.jsonPrimitive?.long != featured &&
                    (archived == null || lead["isArchived"]?.jsonPrimitive?.booleanOrNull == archived) &&
                    (statuses == null || lead["status"]?.jsonPrimitive?.content in statuses) &&
                    (sources == null || lead["source"]?.jsonPrimitive?.content in sources) &&
                    (name == null || customerName(lead).contains(name, ignoreCase = true)) &&
                    (contacts == null || ((lead["customerInfo"] as? JsonObject)?.get("contactInformationId")?.jsonPrimitive?.longOrNull in contacts))
            }
            val found = all.filter { it["leadId"]?.jsonPrimitive?.long == featured } + passing
            val offset = request["offset"]?.jsonPrimitive?.int ?: 0
            val limit = request["limit"]?.jsonPrimitive?.int ?: found.size
            return 200 to buildJsonObject {
                put("leads", JsonArray(found.drop(offset).take(limit)))
                put("totalResults", found.size)
            }
        }
        autocomplete.find(path)?.let { match ->
            val query = params["query"].orEmpty()
            val limit = params["limit"]?.toInt() ?: Int.MAX_VALUE
            val matching = leads(documents, match.groupValues[2]).values.map { it.jsonObject }
                .filter { customerName(it).contains(query, ignoreCase = true) }
                .groupBy { customerName(it) }.entries.take(limit)
            return 200 to if (match.groupValues[1] == "v1") {
                buildJsonObject { put("names", JsonArray(matching.map { JsonPrimitive(it.key) })) }
            } else {
                buildJsonObject {
                    put("results", JsonArray(matching.map { (name, sameName) ->
                        buildJsonObject {
                            put("name", name)
                            put("contactInformationIds", JsonArray(sameName.mapNotNull {
                                (it["customerInfo"] as? JsonObject)?.get("contactInformationId")?.takeIf { id -> id != JsonNull }
                            }))
                        }
                    }))
                }
            }
        }
        readV2.find(path)?.let { match ->
            return update(documents, leadPath(documents, match.groupValues[1], match.groupValues[2]), mapOf("read" to JsonPrimitive(params["read"].toBoolean())))
                .let { (status, _) -> status to null }
        }
        readByActivity.find(path)?.let { match ->
            val sent = Json.parseToJsonElement(body).jsonObject
            val leadPath = leads(documents, match.groupValues[1]).entries
                .firstOrNull { it.value.jsonObject["activityId"] == sent["activityId"] }?.key
            return update(documents, leadPath, mapOf("read" to sent.getValue("read"))).let { (status, _) -> status to null }
        }
        statusOrNote.find(path)?.let { match ->
            val sent = Json.parseToJsonElement(body).jsonObject
            val field = if (match.groupValues[2] == "status") "status" else "notes"
            val (status, _) = update(documents, leadPath(documents, match.groupValues[1], sent["serviceProviderId"]?.jsonPrimitive?.content), mapOf(field to (sent[field] ?: JsonNull)))
            return status to (if (status == 200) sent else null)
        }
        archive.find(path)?.let { match ->
            return update(documents, leadPath(documents, match.groupValues[1], match.groupValues[2]), mapOf("isArchived" to JsonPrimitive(params["archived"].toBoolean())))
                .let { (status, _) -> status to null }
        }
        feedback.find(path)?.let { match ->
            val given = buildJsonObject {
                put("feedbackId", feedbackIds.incrementAndGet())
                put("rating", params.getValue("rating").toLong())
                put("reason", params["reason"])
                put("notes", params["notes"])
            }
            return update(documents, leadPath(documents, match.groupValues[1], match.groupValues[2]), mapOf("feedback" to given))
                .let { (status, _) -> status to null }
        }
        editFeedback.find(path)?.let { match ->
            val sent = Json.parseToJsonElement(body).jsonObject
            val leadPath = leads(documents, match.groupValues[1]).entries.firstOrNull {
                (it.value.jsonObject["feedback"] as? JsonObject)?.get("feedbackId") == sent["leadFeedbackId"]
            }?.key
            val changed = buildJsonObject {
                put("feedbackId", sent.getValue("leadFeedbackId"))
                put("rating", sent.getValue("rating"))
                put("reason", sent["reason"] ?: JsonNull)
                put("notes", sent["notes"] ?: JsonNull)
            }
            return update(documents, leadPath, mapOf("feedback" to changed)).let { (status, _) -> status to (if (status == 200) sent else null) }
        }
        single.find(path)?.let { match ->
            return leadPath(documents, match.groupValues[1], match.groupValues[2])?.let { 200 to documents[it] } ?: (404 to null)
        }
        return 404 to null
    }
}
