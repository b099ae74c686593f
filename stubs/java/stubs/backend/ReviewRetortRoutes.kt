// Part of the backend stand-in (BackendServer): a pro's reply (retort) to a review on the ratings host
// (RatingsApi). POST /v1/reviews/{reviewId}/retorts (a CommentRequestBody) adds the reply, PUT replaces its
// text; either keeps it at that path as awaiting approval (retortStatus 1, PENDING) and answers its retortId,
// so the reply's next GET of the path answers it as it now stands.
package stubs.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal object ReviewRetortRoutes {

    private val retorts = Regex("^/v1/reviews/([^/]+)/retorts$")

    fun handles(method: String, path: String) = (method == "POST" || method == "PUT") && retorts.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String): Pair<Int, JsonElement?> {
        val stored = documents[path] as? JsonObject
        if (method == "PUT" && stored == null) return 404 to null
        val retortId = stored?.get("retortId") ?: JsonPrimitive(UUID.randomUUID().toString())
        documents[path] = buildJsonObject {
            put("retortId", retortId)
            put("reviewId", retorts.find(path)!!.groupValues[1])
            put("retortText", Json.parseToJsonElement(body).jsonObject.getValue("retortText"))
            put("retortStatus", 1)
        }
        return 200 to buildJsonObject { put("retortId", retortId) }
    }
}
