// Part of the backend stand-in (BackendServer): the pros app's payment requests on the payments host (PAY). No
// payment processor stands behind it: a request stays Created (unpaid) until the stand-in is told otherwise.
// - POST /v3/payments (a request for a lead's or another customer's payment) keeps it at /v3/payments/{paymentUuid}
//   with a new paymentUuid, status Created, initiated by the pro, its provider (service.spId) and the time of the
//   request, and answers {paymentUuid}.
// - GET /v3/payments?providerId&srOid&status=A,B answers the kept payments of that provider, of that service request
//   and of those statuses where they are asked for (GET /v3/payments/{paymentUuid} answers one, as any stored path).
// - PATCH /v3/payments/{paymentUuid} (amounts, service message, reason) changes the kept request: status Modified.
// - POST /payments/event/{paymentUuid} ({paymentStatus}) gives the kept payment that status (the pro's CANCELLED:
//   ProCancelled).
// - GET /payments/summary?providerId sums up the provider's kept payments: requests sent (the pro's, Created,
//   Notified, ReEngaged, Modified), payments received (Complete, Paid), transferring to the bank (Payout_Created,
//   Payout_Updated) and unclaimed (Charged), with their counts and the amount received.
package stubs.backend

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

internal object ProPaymentRoutes {

    private const val PAYMENTS = "/v3/payments"
    private val one = Regex("^$PAYMENTS/([^/]+)$")
    private val event = Regex("^/payments/event/([^/]+)$")
    private const val SUMMARY = "/payments/summary"

    fun handles(method: String, path: String) = when (method) {
        "POST" -> path == PAYMENTS || event.matches(path)
        "GET" -> path == PAYMENTS || path == SUMMARY
        "PATCH" -> one.matches(path)
        else -> false
    }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String, query: String?): Pair<Int, JsonElement?> = synchronized(this) {
        when {
            method == "POST" && path == PAYMENTS -> {
                val sent = Json.parseToJsonElement(body).jsonObject
                val uuid = UUID.randomUUID().toString()
                val spId = sent["service"]?.jsonObject?.get("spId")
                documents["$PAYMENTS/$uuid"] = JsonObject(sent + mapOf(
                    "paymentUuid" to JsonPrimitive(uuid),
                    "status" to JsonPrimitive("Created"),
                    "initiatedBy" to JsonPrimitive("pro"),
                    "requestDateTime" to JsonPrimitive(now()),
                    "provider" to buildJsonObject { spId?.let { put("entityId", it) } },
                ))
                200 to buildJsonObject { put("paymentUuid", uuid) }
            }
            method == "GET" && path == SUMMARY -> {
                val providerId = asked(query)["providerId"]
                val kept = documents.filterKeys { one.matches(it) }.values.map { it.jsonObject }
                    .filter { providerId == null || it["provider"]?.jsonObject?.get("entityId")?.jsonPrimitive?.content == providerId }
                fun of(vararg statuses: String) = kept.filter { it["status"]?.jsonPrimitive?.content in statuses }
                val sent = of("Created", "Notified", "ReEngaged", "Modified").filter { it["initiatedBy"]?.jsonPrimitive?.content == "pro" }
                val received = of("Complete", "Paid")
                val transferring = of("Payout_Created", "Payout_Updated")
                val unclaimed = of("Charged")
                200 to buildJsonObject {
                    put("totalAmount", received.sumOf { it["totalCost"]?.jsonPrimitive?.long ?: 0L })
                    put("requestSent", JsonArray(sent.map(::summaryItem)))
                    put("paymentReceived", JsonArray(received.map(::summaryItem)))
                    put("totalRequests", sent.size)
                    put("totalPayments", received.size)
                    put("transferringBank", JsonArray(transferring.map(::summaryItem)))
                    put("totalInTransit", transferring.size)
                    put("unclaimed", JsonArray(unclaimed.map(::summaryItem)))
                    put("totalUnclaimed", unclaimed.size)
                }
            }
            method == "GET" -> {
                val asked = asked(query)
                val statuses = asked["status"]?.split(",")?.filter(String::isNotBlank)
                val payments = documents.filterKeys { one.matches(it) }.values.map { it.jsonObject }.filter { payment ->
                    fun field(obj: String, name: String) = payment[obj]?.jsonObject?.get(name)?.jsonPrimitive?.content
                    (asked["providerId"] == null || field("provider", "entityId") == asked["providerId"]) &&
                        (asked["srOid"] == null || field("service", "srOid") == asked["srOid"]) &&
                        (statuses == null || payment["status"]?.jsonPrimitive?.content in statuses)
                }.sortedByDescending { it["requestDateTime"]?.jsonPrimitive?.content }
                200 to JsonArray(payments)
            }
            method == "PATCH" -> {
                val kept = documents[path] as? JsonObject ?: return 404 to null
                val sent = Json.parseToJsonElement(body).jsonObject
                val service = JsonObject((kept["service"] as? JsonObject).orEmpty() + (sent["service"] as? JsonObject).orEmpty())
                documents[path] = JsonObject(kept + sent + mapOf("service" to service, "status" to JsonPrimitive("Modified")))
                204 to null
            }
            else -> {
                val kept = "$PAYMENTS/" + event.find(path)!!.groupValues[1]
                val payment = documents[kept] as? JsonObject ?: return 404 to null
                val status = Json.parseToJsonElement(body).jsonObject.getValue("paymentStatus").jsonPrimitive.content
                documents[kept] = JsonObject(payment + ("status" to JsonPrimitive(if (status == "CANCELLED") "ProCancelled" else status)))
                204 to null
            }
        }
    }

    private fun asked(query: String?): Map<String, String> = query.orEmpty().split("&").filter { it.contains("=") }
        .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun summaryItem(payment: JsonObject) = buildJsonObject {
        val consumer = payment["consumer"] as? JsonObject
        put("paymentUuid", payment["paymentUuid"] ?: JsonNull)
        put("name", listOfNotNull(consumer?.get("firstName"), consumer?.get("lastName"))
            .filterIsInstance<JsonPrimitive>().filter { it.isString }.joinToString(" ") { it.content })
        put("service", (payment["service"] as? JsonObject)?.get("description") ?: JsonNull)
        put("paidDate", payment["chargeDateTime"] ?: JsonNull)
        put("requestDate", payment["requestDateTime"] ?: JsonNull)
        put("paymentAmount", payment["totalCost"] ?: JsonPrimitive(0))
        put("isFailed", false)
    }

    private fun now() = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"))
}
