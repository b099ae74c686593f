// Part of the backend stand-in (BackendServer): a pro's open review request
// (POST .../pro-account/send-rating-comm/open-review/, an OpenReviewPostBody). One for a customer reference
// (customerReferenceId) is recorded on that customer in the pro's customer references held at
// /resource/proandroid/cvr/{spId}: its reviewRequestId (kept, or the next one), first and last request times and
// reviewRequestCount, as the list's next GET answers. Answers {"success": true}; no message is sent.
// A pro's closed review request for a lead (POST .../send-rating-comm/closed-review/, a ClosedReviewPostBody: srOid,
// spId, consumerId) is kept under the path (.../closed-review/1, /2 ...) as the requests held for that customer of the
// pro, at most three: a fourth answers {"success": false} with the limit's message and is not kept; else {"success": true}.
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
    private const val CLOSED_REVIEW = "/resource/proandroid/pro-account/send-rating-comm/closed-review/"
    private const val MAX_REQUESTS = 3
    private var lastRequestId = 0

    fun handles(method: String, path: String) = method == "POST" && (path == OPEN_REVIEW || path == CLOSED_REVIEW)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val request = Json.parseToJsonElement(body).jsonObject
        if (path == CLOSED_REVIEW) return closedReview(documents, request)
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

    private fun closedReview(documents: ConcurrentHashMap<String, JsonElement>, request: JsonObject): Pair<Int, JsonElement?> {
        synchronized(this) {
            val held = documents.filterKeys { it.startsWith(CLOSED_REVIEW) }
            if (held.values.count { it.jsonObject["spId"] == request["spId"] && it.jsonObject["consumerId"] == request["consumerId"] } >= MAX_REQUESTS) {
                return 200 to buildJsonObject {
                    put("success", false)
                    put("message", "Cannot send a review request more than 3 times per customer.")
                }
            }
            documents[CLOSED_REVIEW + (held.size + 1)] = request
        }
        return 200 to buildJsonObject { put("success", true) }
    }
}
