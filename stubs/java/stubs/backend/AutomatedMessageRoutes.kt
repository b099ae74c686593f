// Part of the backend stand-in (BackendServer): the automated messages' message center endpoints
// (AutomatedMessageRetrofitService). An opt-in (POST .../v1/automated-message/settings?entityId={spId})
// becomes the pro's setting for its lead type and message type in the pro's settings
// (.../v1/automated-message/settings/{spId}, {"settings": [...]}), and a message
// (POST .../v2/automated-message) the pro's message (.../v2/automated-message/{serviceProviderId}),
// as the next reads answer.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal object AutomatedMessageRoutes {

    private const val PATH = "/resource/proandroid/angie-consumer/messagecenter"

    fun handles(method: String, path: String) =
        method == "POST" && (path == "$PATH/v1/automated-message/settings" || path == "$PATH/v2/automated-message")

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        val sent = Json.parseToJsonElement(body).jsonObject
        if (path.endsWith("/settings")) {
            val spId = query.orEmpty().split("&").first { it.startsWith("entityId=") }.substringAfter("=").toLong()
            val settingsPath = "$path/$spId"
            synchronized(documents) {
                val settings = documents[settingsPath]?.jsonObject?.get("settings")?.jsonArray.orEmpty()
                val same = { it: JsonElement -> it.jsonObject["leadType"] == sent["leadType"] && it.jsonObject["messageTypeId"] == sent["messageTypeId"] }
                val id = settings.firstOrNull(same)?.jsonObject?.get("id") ?: JsonPrimitive(settings.size + 1)
                val setting = JsonObject(sent + mapOf("id" to id, "serviceProviderId" to JsonPrimitive(spId)))
                documents[settingsPath] = JsonObject(mapOf("settings" to JsonArray(settings.filterNot(same) + setting)))
            }
        } else {
            documents["$path/${sent.getValue("serviceProviderId").jsonPrimitive.long}"] = sent
        }
        return 204 to null
    }
}
