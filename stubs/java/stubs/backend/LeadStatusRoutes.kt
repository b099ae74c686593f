// Part of the backend stand-in (BackendServer): a lead's status change
// (PUT /resource/serviceprovider/{entityId}/lead/{srOid}/statuschange/{statusId}/). The form sent is
// stored at the path, and each of the pro's stored leads (/resource/proandroid/sp-lead/{entityId}/lead/*)
// of that service request takes the status as its "managementStatus", as the lead's next read shows. A lead marked as
// called (PUT /resource/proandroid/sp-lead/manage/{entityId}/mark-as-called/{leadId}) is read back "markedAsCalled".
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

internal object LeadStatusRoutes {

    private val statusChange = Regex("^/resource/serviceprovider/(-?\\d+)/lead/(-?\\d+)/statuschange/(-?\\d+)/?$")

    private val markAsCalled = Regex("^/resource/proandroid/sp-lead/manage/(-?\\d+)/mark-as-called/(-?\\d+)$")

    fun handles(method: String, path: String) = method == "PUT" && (statusChange.matches(path) || markAsCalled.matches(path))

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        markAsCalled.find(path)?.destructured?.let { (entityId, leadId) ->
            val lead = documents["/resource/proandroid/sp-lead/$entityId/lead/$leadId"] as? JsonObject ?: return 404 to null
            documents["/resource/proandroid/sp-lead/$entityId/lead/$leadId"] = JsonObject(lead + ("markedAsCalled" to JsonPrimitive(true)))
            return 204 to null
        }
        val (entityId, srOid, statusId) = statusChange.find(path)!!.destructured
        documents[path] = JsonObject(body.split('&').filter { '=' in it }.associate { it.substringBefore('=') to JsonPrimitive(it.substringAfter('=')) })
        val leads = "/resource/proandroid/sp-lead/$entityId/lead/"
        documents.entries.filter { (key, lead) ->
            key.startsWith(leads) && lead is JsonObject && lead["serviceRequestId"]?.jsonPrimitive?.longOrNull == srOid.toLong()
        }.forEach { (key, lead) ->
            documents[key] = JsonObject(lead as JsonObject + ("managementStatus" to JsonPrimitive(statusId.toInt())))
        }
        return 204 to null
    }
}
