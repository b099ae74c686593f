// Part of the backend stand-in (BackendServer): a pro's lead credit request
// (POST /resource/proandroid/credit/submit, {spId, srOid, answerId, forceSubmit}), decided by the pro's credit
// properties stored at /resource/proandroid/credit/properties/{spId} and the requests it has already granted,
// kept at /resource/proandroid/credit/submit/{spId}/{srOid}. With this request counted, reaching the
// manualReviewThreshold answers status 3 (manual review) and reaching the warningThreshold status 4 (warning),
// unless the pro sends it anyway (forceSubmit), which answers 6 or 7; otherwise 1 (approved); a threshold of 0 is
// none. A second request for a service request is answered 409 with its responseMessage. A granted request is
// kept, and the pro's lead of that service request (under /resource/proandroid/sp-lead/{spId}/lead/) gets its
// creditRequestDetails (statusId 2, approved, or 4, submitted for review).
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

internal object CreditRequestRoutes {

    private const val SUBMIT = "/resource/proandroid/credit/submit"

    fun handles(method: String, path: String) = method == "POST" && path == SUBMIT

    fun route(documents: ConcurrentHashMap<String, JsonElement>, body: String): Pair<Int, JsonElement?> = synchronized(this) {
        val sent = Json.parseToJsonElement(body).jsonObject
        val spId = sent.getValue("spId").jsonPrimitive.long
        val srOid = sent.getValue("srOid").jsonPrimitive.int
        val forced = sent["forceSubmit"]?.jsonPrimitive?.boolean == true
        if (documents.containsKey("$SUBMIT/$spId/$srOid")) {
            return 409 to buildJsonObject { put("responseMessage", "Credit was already requested for this lead.") }
        }
        val properties = documents["/resource/proandroid/credit/properties/$spId"] as? JsonObject
        fun threshold(name: String) = properties?.get(name)?.jsonPrimitive?.int ?: 0
        val count = documents.keys.count { it.startsWith("$SUBMIT/$spId/") } + 1
        val review = threshold("manualReviewThreshold").let { it > 0 && count >= it }
        val warning = threshold("warningThreshold").let { it > 0 && count >= it }
        val status = when {
            review -> if (forced) 6 else 3
            warning -> if (forced) 7 else 4
            else -> 1
        }
        if (status == 1 || forced) {
            documents["$SUBMIT/$spId/$srOid"] = JsonObject(sent + ("status" to JsonPrimitive(status)))
            val details = buildJsonObject { put("statusId", if (status == 6) 4 else 2); put("spId", spId); put("srOid", srOid) }
            documents.entries.filter { (path, lead) ->
                path.startsWith("/resource/proandroid/sp-lead/$spId/lead/") &&
                    (lead as? JsonObject)?.get("serviceRequestId")?.jsonPrimitive?.int == srOid
            }.forEach { (path, lead) -> documents[path] = JsonObject(lead.jsonObject + ("creditRequestDetails" to details)) }
        }
        val tests = listOf("warningThreshold" to warning, "manualReviewThreshold" to review)
            .filter { threshold(it.first) > 0 }
            .mapIndexed { index, (name, reached) ->
                buildJsonObject {
                    put("testName", name)
                    put("testId", index + 1)
                    put("passed", !reached)
                    put("testDescription", "Fewer than ${threshold(name)} credit requests")
                }
            }
        200 to buildJsonObject {
            put("decision", buildJsonObject {
                put("spId", spId)
                put("srOid", srOid)
                put("status", status)
                put("testResults", JsonArray(tests))
                put("decisionText", when (status) { 3, 4 -> "Confirm the credit request"; 6 -> "Credit request under review"; else -> "Credit approved" })
                put("message", "Credit request $count for this account.")
            })
        }
    }
}
