// Part of the backend stand-in (BackendServer): a pro accepting a same-day service opportunity at a time
// (POST /resource/proandroid/sameday-booking/pro/confirm/{srOid}/{spId}, a PotentialLeadRequestDTO). The body sent
// is kept at the path; the pro's stored lead of that service request (/resource/proandroid/sp-lead/{spId}/lead/*,
// serviceRequestId) takes a confirmed appointment at the chosen apptStartTime, as the lead's next read shows, and that
// appointment is answered with its leadId. When the pro holds no lead of it, the answer is leadId 0 with
// sub-status 3 (too slow: another pro took it).
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal object SameDayServiceRoutes {

    private val confirm = Regex("^/resource/proandroid/sameday-booking/pro/confirm/(-?\\d+)/(-?\\d+)/?$")

    fun handles(method: String, path: String) = method == "POST" && confirm.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val (srOid, spId) = confirm.find(path)!!.destructured
        val sent = Json.parseToJsonElement(body).jsonObject
        documents[path] = sent
        val leads = "/resource/proandroid/sp-lead/$spId/lead/"
        synchronized(documents) {
            val (key, lead) = documents.entries.firstOrNull { (key, lead) ->
                key.startsWith(leads) && (lead as? JsonObject)?.get("serviceRequestId")?.jsonPrimitive?.content == srOid
            } ?: return 200 to buildJsonObject { put("leadId", 0); put("statusId", 409); put("subStatusId", 3) }
            val appointments = (lead.jsonObject["appointments"] as? JsonArray).orEmpty()
            val appointment = buildJsonObject {
                put("appointmentOID", appointments.size + 1L)
                put("leadId", lead.jsonObject.getValue("leadId"))
                put("spId", spId.toLong())
                sent["apptStartTime"]?.let { put("startTime", it) }
                put("currentState", "Confirmed")
            }
            documents[key] = JsonObject(lead.jsonObject + ("appointments" to JsonArray(appointments + appointment)))
            return 200 to appointment
        }
    }
}
