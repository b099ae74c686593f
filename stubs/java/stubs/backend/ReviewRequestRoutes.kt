// Part of the backend stand-in (BackendServer): a pro's open review request
// (POST .../pro-account/send-rating-comm/open-review/, an OpenReviewPostBody). One for a customer reference
// (customerReferenceId) is recorded on that customer in the pro's customer references held at
// /resource/proandroid/cvr/{spId}: its reviewRequestId (kept, or the next one), first and last request times and
// reviewRequestCount, as the list's next GET answers. Answers {"success": true}; no message is sent.
package stubs.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal object ReviewRequestRoutes {

    private const val OPEN_REVIEW = "/resource/proandroid/pro-account/send-rating-comm/open-review/"
    private var lastRequestId = 0

    fun handles(method: String, path: String) = method == "POST" && path == OPEN_REVIEW

    fun route(documents: ConcurrentHashMap<String, JsonElement>, body: String): Pair<Int, JsonElement?> {
        val request = Json.parseToJsonElement(body).jsonObject
        val customer = request["customerReferenceId"]?.jsonPrimitive?.intOrNull
        val path = "/resource/proandroid/cvr/" + request["spId"]?.jsonPrimitive?.content
        val references = documents[path] as? JsonArray
        if (customer != null && references != null) synchronized(this) {
            val now = JsonPrimitive(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
            documents[path] = JsonArray(references.map { reference ->
                val fields = reference.jsonObject
                if (fields["customerReferenceId"]?.jsonPrimitive?.intOrNull != customer) reference
                else JsonObject(fields + mapOf(
                    "reviewRequestId" to (fields["reviewRequestId"]?.takeIf { it.jsonPrimitive.intOrNull != null } ?: JsonPrimitive(++lastRequestId)),
                    "reviewRequestCreateDateTime" to (fields["reviewRequestCreateDateTime"]?.takeIf { it.jsonPrimitive.isString } ?: now),
                    "reviewRequestModifiedDateTime" to now,
                    "reviewRequestCount" to JsonPrimitive((fields["reviewRequestCount"]?.jsonPrimitive?.intOrNull ?: 0) + 1)
                ))
            })
        }
        return 200 to buildJsonObject { put("success", true) }
    }
}
