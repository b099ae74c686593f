// Part of the backend stand-in (BackendServer): a lead's appointment confirmed
// (PUT /resource/proandroid/appointmentManagement/{spId}/{appointmentId}/confirm). The body sent is kept at
// the path; the appointment is looked up in the "appointments" of the pro's stored leads
// (/resource/proandroid/sp-lead/{spId}/lead/*), takes the state "Confirmed" there, as the lead's next read
// shows, and is answered. An appointment that none of the pro's leads holds is answered 404.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

internal object ConfirmAppointmentRoutes {

    private val confirm = Regex("^/resource/proandroid/appointmentManagement/(-?\\d+)/(-?\\d+)/confirm/?$")

    fun handles(method: String, path: String) = method == "PUT" && confirm.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val (spId, appointmentId) = confirm.find(path)!!.destructured
        documents[path] = Json.parseToJsonElement(body)
        val leads = "/resource/proandroid/sp-lead/$spId/lead/"
        for ((key, lead) in documents.entries) {
            val appointments = (lead as? JsonObject)?.get("appointments") as? JsonArray
            if (!key.startsWith(leads) || appointments == null) continue
            val index = appointments.indexOfFirst {
                (it as? JsonObject)?.get("appointmentOID")?.jsonPrimitive?.longOrNull == appointmentId.toLong()
            }
            if (index < 0) continue
            val confirmed = JsonObject(appointments[index] as JsonObject + ("currentState" to JsonPrimitive("Confirmed")))
            documents[key] = JsonObject(lead + ("appointments" to JsonArray(appointments.toMutableList().also { it[index] = confirmed })))
            return 200 to confirmed
        }
        return 404 to null
    }
}
