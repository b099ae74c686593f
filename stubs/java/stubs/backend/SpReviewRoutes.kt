// Part of the backend stand-in (BackendServer): the SP app's review gateway and the office-home
// gateway's unread reviews, answered from the reviews and review requests it holds.
// - A service provider's reviews are held at /gateway/review/api/v1/serviceprovider/{spId}/reviews as
//   {"reviews": [...]}. GET .../serviceprovider/{spId}/reviews (any version) answers the page that its
//   offset and limit ask for; GET .../reviews?reviewIds=... the held reviews of those ids;
//   PUT .../reviews/{reviewId}/retort ({"text"}) sets the review's retort.
// - GET /gateway/office-home/{v}/review/unread counts the held reviews newer than the last one read
//   (kept by POST /gateway/office-home/{v}/review/read, {"lastReadReviewId"}) and names the newest.
// - Review requests: POST .../review-requests/email or /sms makes a draft review, held with the
//   provider's requested reviews at /gateway/review/api/v1/serviceprovider/{spId}/reviews/requested
//   ({"total", "requestedReviews"}), which GET answers page by page; POST .../draft-review-reminder
//   adds a reminder sent now to the draft and answers its link.
package stubs.backend

import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

internal object SpReviewRoutes {

    private val reviewsOfSp = Regex("^/gateway/review/api/v\\d+/serviceprovider/(\\d+)/reviews$")
    private val reviewsById = Regex("^/gateway/review/api/v\\d+/reviews$")
    private val retort = Regex("^/gateway/review/api/v\\d+/reviews/(\\d+)/retort$")
    private val requested = Regex("^/gateway/review/api/v\\d+/serviceprovider/(\\d+)/reviews/requested$")
    private val requestBy = Regex("^/gateway/review/api/v\\d+/review-requests/(email|sms)$")
    private val reminder = Regex("^/gateway/review/api/v\\d+/draft-review-reminder$")
    private val unread = Regex("^/gateway/office-home/v\\d+/review/unread$")
    private val read = Regex("^/gateway/office-home/v\\d+/review/read$")
    private const val LAST_READ = "/gateway/office-home/review/read"

    fun handles(method: String, path: String) = when (method) {
        "GET" -> reviewsOfSp.matches(path) || reviewsById.matches(path) || requested.matches(path) || unread.matches(path)
        "PUT" -> retort.matches(path)
        "POST" -> requestBy.matches(path) || reminder.matches(path) || read.matches(path)
        else -> false
    }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        val params = params(query)
        reviewsOfSp.find(path)?.let { match ->
            val reviews = heldReviews(documents, match.groupValues[1])
            return 200 to page(reviews, params, "reviews")
        }
        if (reviewsById.matches(path)) {
            val ids = params["reviewIds"].orEmpty().flatMap { it.split(",") }.mapNotNull { it.toLongOrNull() }.toSet()
            return 200 to buildJsonObject { put("reviews", JsonArray(allReviews(documents).filter { id(it) in ids })) }
        }
        retort.find(path)?.let { match ->
            val reviewId = match.groupValues[1].toLong()
            val text = Json.parseToJsonElement(body).jsonObject.getValue("text")
            val key = reviewKeys(documents).firstOrNull { key -> reviewsAt(documents, key).any { id(it) == reviewId } } ?: return 404 to null
            documents[key] = buildJsonObject {
                put("reviews", JsonArray(reviewsAt(documents, key).map {
                    if (id(it) == reviewId) JsonObject(it.jsonObject + ("retort" to buildJsonObject { put("text", buildJsonObject { put("display", text) }) })) else it
                }))
            }
            return 204 to null
        }
        requested.find(path)?.let { match ->
            val drafts = requestedAt(documents, match.groupValues[1])
            return 200 to JsonObject(page(drafts, params, "requestedReviews").jsonObject + ("total" to JsonPrimitive(drafts.size)))
        }
        requestBy.find(path)?.let { match -> return 200 to request(documents, match.groupValues[1], Json.parseToJsonElement(body).jsonObject) }
        if (reminder.matches(path)) {
            val sent = Json.parseToJsonElement(body).jsonObject
            val spId = sent.getValue("serviceProviderId").jsonPrimitive.content
            val draftId = sent.getValue("draftReviewId").jsonPrimitive.long
            val drafts = requestedAt(documents, spId)
            if (drafts.none { it.jsonObject["draftReviewId"]?.jsonPrimitive?.longOrNull == draftId }) return 404 to null
            putRequested(documents, spId, drafts.map { draft ->
                if (draft.jsonObject["draftReviewId"]?.jsonPrimitive?.longOrNull != draftId) draft
                else JsonObject(draft.jsonObject + ("reminders" to JsonArray(
                    draft.jsonObject["reminders"]?.jsonArray.orEmpty() + buildJsonObject { put("sentAt", JsonPrimitive(Instant.now().toString())) }
                )))
            })
            return 200 to buildJsonObject { put("draftReviewUrl", JsonPrimitive(draftUrl(draftId))) }
        }
        if (unread.matches(path)) {
            val lastRead = documents[LAST_READ]?.jsonObject?.get("lastReadReviewId")?.jsonPrimitive?.longOrNull ?: 0L
            val ids = allReviews(documents).map { id(it) }
            return 200 to buildJsonObject {
                put("total", JsonPrimitive(ids.count { it > lastRead }))
                put("lastReviewId", ids.maxOrNull()?.let { JsonPrimitive(it) } ?: JsonNull)
            }
        }
        if (read.matches(path)) {
            documents[LAST_READ] = Json.parseToJsonElement(body)
            return 204 to null
        }
        return 404 to null
    }

    /** A new draft review for the request's customer and job, held with the provider's requests. */
    private fun request(documents: ConcurrentHashMap<String, JsonElement>, by: String, sent: JsonObject): JsonObject {
        val job = (sent["review"] ?: sent["request"])!!.jsonObject
        val spId = job.getValue("serviceProviderId").jsonPrimitive.content
        synchronized(documents) {
            val draftId = documents.keys.filter { requested.matches(it) }.sumOf { requestedAt(documents, requested.find(it)!!.groupValues[1]).size } + 1L
            val draft = buildJsonObject {
                put("draftReviewId", JsonPrimitive(draftId))
                put("descriptionOfWork", job["descriptionOfWork"] ?: JsonNull)
                put("workCompleted", job["workCompleted"] ?: JsonNull)
                put("createDate", JsonPrimitive(Instant.now().toString()))
                put("source", JsonPrimitive(if (by == "sms") "RequestAReviewSMS" else "RequestAReviewEmail"))
                put("reminders", JsonArray(emptyList()))
                put("categories", JsonArray(job["categoryIds"]?.jsonArray.orEmpty().map { buildJsonObject { put("id", it); put("name", JsonPrimitive("")) } }))
                put("user", buildJsonObject {
                    put("firstName", sent["firstName"] ?: JsonNull)
                    put("lastName", sent["lastName"] ?: JsonNull)
                    put("email", sent["emailAddress"] ?: JsonNull)
                    put("phone", sent["phoneNumber"] ?: JsonNull)
                })
            }
            putRequested(documents, spId, requestedAt(documents, spId) + draft)
            return buildJsonObject {
                put("draftReviewId", JsonPrimitive(draftId))
                if (by == "sms") put("draftReviewUrl", JsonPrimitive(draftUrl(draftId)))
            }
        }
    }

    private fun draftUrl(draftId: Long) = "http://127.0.0.1/draft-reviews/$draftId"

    private fun requestedAt(documents: ConcurrentHashMap<String, JsonElement>, spId: String): List<JsonElement> =
        documents["/gateway/review/api/v1/serviceprovider/$spId/reviews/requested"]?.jsonObject?.get("requestedReviews")?.jsonArray.orEmpty()

    private fun putRequested(documents: ConcurrentHashMap<String, JsonElement>, spId: String, drafts: List<JsonElement>) {
        documents["/gateway/review/api/v1/serviceprovider/$spId/reviews/requested"] = buildJsonObject {
            put("total", JsonPrimitive(drafts.size))
            put("requestedReviews", JsonArray(drafts))
        }
    }

    private fun reviewKeys(documents: ConcurrentHashMap<String, JsonElement>) = documents.keys.filter { reviewsOfSp.matches(it) }

    private fun reviewsAt(documents: ConcurrentHashMap<String, JsonElement>, key: String): List<JsonElement> =
        documents[key]?.jsonObject?.get("reviews")?.jsonArray.orEmpty()

    private fun heldReviews(documents: ConcurrentHashMap<String, JsonElement>, spId: String) =
        reviewKeys(documents).filter { reviewsOfSp.find(it)!!.groupValues[1] == spId }.flatMap { reviewsAt(documents, it) }

    private fun allReviews(documents: ConcurrentHashMap<String, JsonElement>) = reviewKeys(documents).flatMap { reviewsAt(documents, it) }

    private fun id(review: JsonElement) = review.jsonObject.getValue("reviewId").jsonPrimitive.long

    private fun page(items: List<JsonElement>, params: Map<String, List<String>>, name: String): JsonElement {
        val offset = params["offset"]?.firstOrNull()?.toIntOrNull() ?: 0
        val limit = params["limit"]?.firstOrNull()?.toIntOrNull() ?: items.size
        return buildJsonObject { put(name, JsonArray(items.drop(offset).take(limit))) }
    }

    private fun params(query: String?): Map<String, List<String>> = query.orEmpty().split("&").filter { it.isNotEmpty() }.map {
        val (key, value) = (it.split("=", limit = 2) + "").take(2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }.groupBy({ it.first }, { it.second })
}
