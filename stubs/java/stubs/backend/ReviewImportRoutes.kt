// Part of the backend stand-in (BackendServer): the review-import service (ReviewImportApi, the GREV host), with the
// pro's Google business profile that it reads from Google. A pro's profile is held at /google/business-profiles/{spId}:
// {"authCode": the code Google's sign-in gives back, "accounts": [{name ("accounts/{id}"), accountName, primaryOwner,
// accountNumber, "locations": [{locationId, locationName, address, websiteUri, phoneNumber, "reviews": [GoogleReview]}]}]}.
// - GET /review-import/v2/google/auth/access-token?authCode=: 200 when a held profile has that code, else 401.
// - GET .../google/accounts?spId=: the profile's accounts; .../google/business-locations?spId&accountId: that account's
//   locations with their review counts (totalReviewCount: all, textReviewCount: those with a comment).
// - GET .../google/import-reviews?spId&accountId&userName&locationId: the location's reviews, kept as the pro's
//   reviews to import (/review-import/v2/reviews/{spId}/pending).
// - POST /review-import/v2/reviews/{spId}/accept?updatedBy=: the reviews to import become the pro's imported reviews
//   (/review-import/v2/reviews/{spId}), 200; 404 when none wait. GET .../reviews/{spId}: 200 when the pro has imported
//   reviews, else 204; DELETE drops them (200; 404 when there are none).
// A pro with no held profile, or an account or location it doesn't hold, is answered 404.
package stubs.backend

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal object ReviewImportRoutes {

    private const val GOOGLE = "/review-import/v2/google"
    private val reviews = Regex("^/review-import/v2/reviews/(-?\\d+)(/accept)?$")

    fun handles(path: String) = path.startsWith("$GOOGLE/") || reviews.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, query: String?): Pair<Int, JsonElement?> = synchronized(this) {
        val params = query.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        reviews.find(path)?.let { found ->
            val imported = "/review-import/v2/reviews/${found.groupValues[1]}"
            return when {
                found.groupValues[2].isNotEmpty() -> documents.remove("$imported/pending")?.let {
                    documents[imported] = buildJsonObject { put("updatedBy", params["updatedBy"]); put("reviews", it) }
                    200 to null
                } ?: (404 to null)
                method == "DELETE" -> if (documents.remove(imported) != null) 200 to null else 404 to null
                else -> (if (documents.containsKey(imported)) 200 else 204) to null
            }
        }
        if (path == "$GOOGLE/auth/access-token") {
            val held = documents.filterKeys { it.startsWith("/google/business-profiles/") }.values
            return (if (held.any { (it as? JsonObject)?.get("authCode")?.jsonPrimitive?.content == params["authCode"] }) 200 else 401) to null
        }
        val spId = params["spId"]
        val profile = documents["/google/business-profiles/$spId"] as? JsonObject ?: return 404 to null
        val accounts = profile["accounts"]?.jsonArray.orEmpty().map { it.jsonObject }
        if (path == "$GOOGLE/accounts") {
            return 200 to buildJsonObject { put("accounts", JsonArray(accounts.map { it.only("name", "accountName", "primaryOwner", "accountNumber") })) }
        }
        val account = accounts.firstOrNull { it["name"]?.jsonPrimitive?.content?.removePrefix("accounts/") == params["accountId"] } ?: return 404 to null
        val locations = account["locations"]?.jsonArray.orEmpty().map { it.jsonObject }
        return when (path) {
            "$GOOGLE/business-locations" -> 200 to buildJsonObject {
                put("locations", JsonArray(locations.map { location ->
                    val held = location["reviews"]?.jsonArray.orEmpty()
                    JsonObject(location.only("locationId", "locationName", "websiteUri", "address", "phoneNumber") +
                        mapOf(
                            "totalReviewCount" to JsonPrimitive(held.size),
                            "textReviewCount" to JsonPrimitive(held.count { (it.jsonObject["comment"] as? JsonPrimitive)?.content.orEmpty().isNotEmpty() })
                        ))
                }))
                put("nextPageToken", JsonNull)
            }
            "$GOOGLE/import-reviews" -> {
                val location = locations.firstOrNull { it["locationId"]?.jsonPrimitive?.content == params["locationId"] } ?: return 404 to null
                val found = JsonArray(location["reviews"]?.jsonArray.orEmpty().map {
                    val review = it.jsonObject.only("name", "reviewId", "reviewer", "starRating", "comment", "createTime", "updateTime", "ratingValue")
                    JsonObject(review + ("reviewer" to ((review["reviewer"] as? JsonObject)?.only("profilePhotoUrl", "displayName", "isAnonymous") ?: JsonNull)))
                })
                documents["/review-import/v2/reviews/$spId/pending"] = found
                200 to found
            }
            else -> 404 to null
        }
    }

    /** The object's [names], each present (null where the object lacks it), as the app's models require. */
    private fun JsonObject.only(vararg names: String) = JsonObject(names.associateWith { this[it] ?: JsonNull })
}
