// Part of the backend stand-in (BackendServer): a pro connecting to an instant connect opportunity
// (POST /resource/proandroid/instantconnect/pro/confirm/{srOid}/{spId}, the pro's phone number). The first pro to
// connect takes it: the connection is kept under the path (path/1, as a plain POST keeps it) and answered as accepted
// (canAccept, the pro's potential lead ACCEPTED). Once a connection to that service request is held (by any pro),
// another is refused with 409 and the pro's potential lead as ACCEPTED: the opportunity was already accepted.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal object InstantConnectRoutes {

    private val confirm = Regex("^/resource/proandroid/instantconnect/pro/confirm/(\\d+)/(\\d+)/?$")

    fun handles(method: String, path: String) = method == "POST" && confirm.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val (srOid, spId) = confirm.find(path)!!.destructured
        val taken = synchronized(documents) {
            documents.keys.any { it.startsWith("/resource/proandroid/instantconnect/pro/confirm/$srOid/") }
                .also { if (!it) documents["${path.removeSuffix("/")}/1"] = Json.parseToJsonElement(body) }
        }
        return (if (taken) 409 else 200) to buildJsonObject {
            put("canAccept", !taken)
            put("potLead", buildJsonObject { put("srOid", srOid.toInt()); put("spId", spId.toInt()); put("notificationStatus", "ACCEPTED") })
        }
    }
}
