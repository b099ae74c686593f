// Part of the backend stand-in (BackendServer): the pro's leads on/off endpoint
// (PUT /resource/proandroid/pro-account/profile/{spId}/leadsonoff, {"action": "LEADS_ON" | ...}). The
// body is stored at the path, and the account at /resource/serviceprovider/{spId} (when stored) is
// made active for matching ("activeForMatch": "Y") for LEADS_ON, else inactive ("N"), as the
// account's next read shows; REMOVE instead drops the account's scheduled pause (notifOffDate and
// notifOnDate), its matching unchanged, and a LEADS_OFF whose leadsOffDateTime lies ahead is kept as
// that scheduled pause (its leadsOffDateTime and leadsOnDateTime), leads left on until then.
package stubs.backend

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object LeadsOnOffRoutes {

    private val leadsOnOff = Regex("^/resource/proandroid/pro-account/profile/(-?\\d+)/leadsonoff$")
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    fun handles(method: String, path: String) = method == "PUT" && leadsOnOff.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val sent = Json.parseToJsonElement(body).jsonObject
        documents[path] = sent
        val account = "/resource/serviceprovider/" + leadsOnOff.find(path)!!.groupValues[1]
        (documents[account] as? JsonObject)?.let {
            if (sent["action"]?.jsonPrimitive?.content == "REMOVE") {
                documents[account] = JsonObject(it - "notifOffDate" - "notifOnDate")
                return 204 to null
            }
            if (sent["action"]?.jsonPrimitive?.content == "LEADS_OFF" && OffsetDateTime.parse(sent.getValue("leadsOffDateTime").jsonPrimitive.content, format).isAfter(OffsetDateTime.now())) {
                documents[account] = JsonObject(it + ("notifOffDate" to sent.getValue("leadsOffDateTime")) + ("notifOnDate" to sent.getValue("leadsOnDateTime")))
                return 204 to null
            }
            val active = if (sent["action"]?.jsonPrimitive?.content == "LEADS_ON") "Y" else "N"
            documents[account] = JsonObject(it + ("activeForMatch" to JsonPrimitive(active)))
        }
        return 204 to null
    }
}
