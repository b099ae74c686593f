// Part of the backend stand-in (BackendServer): a pro accepting or passing on an opportunity
// (PUT /resource/proandroid/opplead/{srOid}/sp-optin?optIn=...). The pro's potential lead in each
// tracked opportunity of that service request (/gateway/lead/v1/angiLeads/{spId}/opportunity-leads/track/{srOid})
// takes its new status: passing DECLINED; accepting MATCHED when the customer has accepted the pro
// (consumerPotentialLeadStatus ACCEPTED), else ACCEPTED (waiting for the customer). Answers the
// opportunity in the opt-in answer's form (con* names, oppLeadPotLeads); 404 when none is tracked.
// A match charges the pro the lead's fee by the payment method of their billing summary
// (/gateway/service-provider-management/v1/angiLeads/{spId}/billing/summary): a bank account (ACH) is not charged
// there and then, so the acceptance fails with 402 (NOT_CHARGED) and the lead keeps its status; a card (CC-<type>-<last 4>)
// the stand-in's processor declines (declinedCards) fails it with 402 (DECLINED) the same way.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object OppLeadOptInRoutes {

    private val optIn = Regex("^/resource/proandroid/opplead/(\\d+)/sp-optin/?$")

    /** The last four digits of the cards the stand-in's processor declines. */
    private val declinedCards = setOf("0002")

    fun handles(method: String, path: String) = method == "PUT" && optIn.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, query: String?): Pair<Int, JsonElement?> {
        val srOid = optIn.find(path)!!.groupValues[1]
        val accept = query.orEmpty().split("&").any { it == "optIn=true" }
        val tracked = Regex("^/gateway/lead/v1/angiLeads/(-?\\d+)/opportunity-leads/track/$srOid$")
        var answer: JsonObject? = null
        synchronized(documents) {
            documents.keys.mapNotNull { key -> tracked.find(key)?.let { key to it.groupValues[1] } }.forEach { (key, spId) ->
                val opportunity = documents.getValue(key).jsonObject
                val paysBy = (documents["/gateway/service-provider-management/v1/angiLeads/$spId/billing/summary"] as? JsonObject)?.get("paymentMethod")?.jsonPrimitive?.content
                val matched = opportunity["opportunityLeadPotentialLeads"]?.jsonArray.orEmpty().any { (it as JsonObject)["spId"]?.jsonPrimitive?.content == spId &&
                    it["consumerPotentialLeadStatus"]?.jsonPrimitive?.content.equals("ACCEPTED", ignoreCase = true) && it["leadFeeEstimate"] !in listOf(null, JsonNull) }
                val refused = when {
                    paysBy.orEmpty().startsWith("ACH", ignoreCase = true) -> "NOT_CHARGED"
                    paysBy.orEmpty().startsWith("CC-", ignoreCase = true) && paysBy!!.substringAfterLast("-") in declinedCards -> "DECLINED"
                    else -> null
                }
                if (accept && matched && refused != null)
                    return 402 to JsonObject(mapOf("statusId" to JsonPrimitive(402), "subStatusId" to JsonPrimitive(0), "message" to JsonPrimitive(refused)))
                val leads = opportunity["opportunityLeadPotentialLeads"]?.jsonArray.orEmpty().map { lead ->
                    val pro = lead.jsonObject
                    if (pro["spId"]?.jsonPrimitive?.content != spId) pro
                    else JsonObject(pro + ("spPotentialLeadStatus" to JsonPrimitive(when {
                        !accept -> "DECLINED"
                        pro["consumerPotentialLeadStatus"]?.jsonPrimitive?.content.equals("ACCEPTED", ignoreCase = true) -> "MATCHED"
                        else -> "ACCEPTED"
                    })))
                }
                val updated = JsonObject(opportunity + ("opportunityLeadPotentialLeads" to JsonArray(leads)))
                documents[key] = updated
                answer = asOptInAnswer(updated)
            }
        }
        return answer?.let { 200 to it } ?: (404 to null)
    }

    /** The opportunity under the opt-in answer's names; absent or null values are left out. */
    private fun asOptInAnswer(opportunity: JsonObject): JsonObject {
        fun JsonObject.renamed(names: Map<String, String>) =
            JsonObject(names.mapNotNull { (from, to) -> get(from)?.takeIf { it != JsonNull }?.let { to to it } }.toMap())
        val leads = opportunity["opportunityLeadPotentialLeads"]?.jsonArray.orEmpty().map {
            it.jsonObject.renamed(mapOf("spId" to "spId", "potentialLeadId" to "potLeadId", "spPotentialLeadStatus" to "spPotentialLeadStatus",
                "consumerPotentialLeadStatus" to "consumerPotentialLeadStatus", "serviceProfileId" to "serviceProfileId",
                "sortScore" to "sortScore", "consumerExpireTime" to "conExpireTime", "leadFeeEstimate" to "leadFeeEstimate"))
        }
        return JsonObject(opportunity.renamed(mapOf("srOid" to "srOid", "oppLeadStatus" to "oppLeadStatus", "taskDescription" to "taskDescription",
            "srUserDescription" to "srUserDescription", "srStatus" to "srStatus", "submitDateTime" to "submitDateTime",
            "consumerFirstName" to "conFirstName", "consumerLastName" to "conLastName", "consumerCity" to "conCity",
            "consumerState" to "conState", "consumerZip" to "conZip", "consumerPreciseLatitude" to "conPreciseLatitude",
            "consumerPreciseLongitude" to "conPreciseLongitude", "spExpireTime" to "spExpireTime",
            "spExpireTimeInSeconds" to "spExpireTimeInSeconds", "totalExpireTimeInSeconds" to "totalExpireTimeInSeconds",
            "questionsAndAnswersDto" to "questionsAndAnswersDto")) + ("oppLeadPotLeads" to JsonArray(leads)))
    }
}
