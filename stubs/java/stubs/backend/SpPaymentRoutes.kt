// Part of the backend stand-in (BackendServer): the SP app's payments on the business-tools gateway
// (/gateway/business-management-tools/{v}/serviceprovider/{spId}/...), answered from what it holds. No payment
// processor stands behind it: a payment request stays REQUESTED (unpaid) until the stand-in is told otherwise.
// - POST .../payment-requests ({requestAmount, categoryName, paymentType, paymentNote, invoiceId, customer, leadId})
//   makes a payment request (status REQUESTED, a new haPaymentUUID), held with the business's requests at
//   /gateway/business-management-tools/v1/serviceprovider/{spId}/payment-requests ({"payments": [...]}); GET
//   .../payment-requests?statuses=A,B&pageSize&pageNum answers those of the statuses, a page at a time.
// - GET .../payments/summary sums them up: payments received (COMPLETE, PAID), requests sent (REQUESTED, PAYOUT_FAILED).
// - GET .../interchange-fee answers whether the fee was accepted (null until asked); POST ({consent}) records it.
// - GET .../payment-settings answers the processors and the fee opt-out; PUT .../payment-settings/opt-in ({optIn})
//   records the opt-in.
// - GET .../payment-processors answers the processors held at .../payment-processors ({"processors": [...]});
//   PUT .../payment-processors/primary ({name}) makes that one primary.
// - Customers are held at .../customers ({"customers": [...]}): POST .../customers/search ({limit, offsetMHD, query})
//   answers those whose name, email or phone holds the query; POST .../customers/contacts ({customerId}) answers the
//   customer's own contact.
package stubs.backend

import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal object SpPaymentRoutes {

    private val path = Regex("^/gateway/business-management-tools/v\\d+/serviceprovider/(\\d+)/(payment-requests|payments/summary|interchange-fee|payment-settings|payment-settings/opt-in|payment-processors|payment-processors/primary|customers/search|customers/contacts)$")
    private val received = setOf("COMPLETE", "PAID")
    private val sent = setOf("REQUESTED", "PAYOUT_FAILED")

    fun handles(method: String, path: String): Boolean {
        val what = this.path.find(path)?.groupValues?.get(2) ?: return false
        return when (what) {
            "payment-requests", "interchange-fee" -> method == "GET" || method == "POST"
            "customers/search", "customers/contacts" -> method == "POST"
            "payment-settings/opt-in", "payment-processors/primary" -> method == "PUT"
            else -> method == "GET"
        }
    }

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        val (spId, what) = this.path.find(path)!!.destructured
        val base = "/gateway/business-management-tools/v1/serviceprovider/$spId"
        val params = query.orEmpty().split("&").filter { it.isNotEmpty() }.associate { java.net.URLDecoder.decode(it.substringBefore("="), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val requests = documents["$base/payment-requests"]?.jsonObject?.get("payments")?.jsonArray.orEmpty()
        fun status(it: JsonElement) = it.jsonObject["status"]?.jsonPrimitive?.content
        return when (what) {
            "payment-requests" -> if (method == "POST") {
                val sentRequest = Json.parseToJsonElement(body).jsonObject
                val customer = sentRequest["customer"] as? JsonObject
                val uuid = UUID.randomUUID().toString()
                val request = buildJsonObject {
                    put("haPaymentUUID", JsonPrimitive(uuid))
                    put("amount", sentRequest.getValue("requestAmount"))
                    put("status", JsonPrimitive("REQUESTED"))
                    put("customerFirstName", customer?.get("firstName") ?: JsonNull)
                    put("customerLastName", customer?.get("lastName") ?: JsonNull)
                    put("categoryName", sentRequest["categoryName"] ?: JsonNull)
                    put("paymentType", sentRequest["paymentType"] ?: JsonNull)
                    put("createdDate", JsonPrimitive(Instant.now().toString()))
                    put("invoiceId", sentRequest["invoiceId"] ?: JsonNull)
                }
                synchronized(documents) { putRequests(documents, base, requests + request) }
                200 to buildJsonObject {
                    put("haPaymentUUID", JsonPrimitive(uuid))
                    put("paymentUrl", JsonPrimitive("http://127.0.0.1/pay/$uuid"))
                }
            } else {
                val statuses = params["statuses"].orEmpty().split(",").filter { it.isNotEmpty() }.toSet()
                val matching = requests.filter { statuses.isEmpty() || status(it) in statuses }
                val pageSize = params["pageSize"]?.toIntOrNull() ?: matching.size.coerceAtLeast(1)
                val pageNum = params["pageNum"]?.toIntOrNull() ?: 1
                200 to buildJsonObject {
                    put("payments", JsonArray(matching.drop((pageNum - 1).coerceAtLeast(0) * pageSize).take(pageSize)))
                    put("totalCount", JsonPrimitive(matching.size))
                }
            }
            "payments/summary" -> {
                fun summaries(of: Set<String>) = requests.filter { status(it) in of }.map {
                    buildJsonObject {
                        put("name", JsonPrimitive(listOfNotNull(it.jsonObject["customerFirstName"], it.jsonObject["customerLastName"])
                            .filter { name -> name != JsonNull }.joinToString(" ") { name -> name.jsonPrimitive.content }))
                        put("requestDate", it.jsonObject["createdDate"] ?: JsonNull)
                        put("paidDate", JsonNull)
                        put("isFailed", JsonPrimitive(status(it) == "PAYOUT_FAILED"))
                        put("paymentAmount", it.jsonObject.getValue("amount"))
                        put("haPaymentUUID", it.jsonObject["haPaymentUUID"] ?: JsonNull)
                    }
                }
                val paid = summaries(received)
                val unpaid = summaries(sent)
                200 to buildJsonObject {
                    put("paymentsReceived", JsonArray(paid))
                    put("requestsSent", JsonArray(unpaid))
                    put("unclaimed", JsonArray(emptyList()))
                    put("totalAmount", JsonPrimitive(paid.sumOf { it.jsonObject.getValue("paymentAmount").jsonPrimitive.long }))
                    put("totalRequests", JsonPrimitive(unpaid.size))
                    put("totalPayments", JsonPrimitive(paid.size))
                    put("totalUnclaimed", JsonPrimitive(0))
                }
            }
            "interchange-fee" -> if (method == "POST") {
                val consent = Json.parseToJsonElement(body).jsonObject.getValue("consent").jsonPrimitive.boolean
                documents["$base/interchange-fee"] = buildJsonObject { put("interchangeFeeAccepted", JsonPrimitive(consent)) }
                200 to buildJsonObject {
                    put("interchangeFeeAccepted", JsonPrimitive(consent))
                    put("externalId", JsonPrimitive(UUID.randomUUID().toString()))
                }
            } else 200 to (documents["$base/interchange-fee"] ?: buildJsonObject { put("interchangeFeeAccepted", JsonNull) })
            "payment-settings" -> 200 to buildJsonObject {
                put("processors", processors(documents, base))
                put("isOptedOutOfTwoPointNinePercentFee", JsonPrimitive(
                    documents["$base/payment-settings/opt-in"]?.jsonObject?.get("optIn")?.jsonPrimitive?.boolean == false))
            }
            "payment-settings/opt-in" -> {
                documents["$base/payment-settings/opt-in"] = Json.parseToJsonElement(body)
                200 to documents["$base/payment-settings/opt-in"]
            }
            "payment-processors" -> 200 to buildJsonObject { put("processors", processors(documents, base)) }
            "payment-processors/primary" -> {
                val name = Json.parseToJsonElement(body).jsonObject["name"]?.jsonPrimitive?.content
                val updated = JsonArray(processors(documents, base).map {
                    JsonObject(it.jsonObject + ("primary" to JsonPrimitive(it.jsonObject["name"]?.jsonPrimitive?.content == name)))
                })
                documents["$base/payment-processors"] = buildJsonObject { put("processors", updated) }
                200 to buildJsonObject { put("processors", updated) }
            }
            "customers/search" -> {
                val sentSearch = Json.parseToJsonElement(body).jsonObject
                val term = sentSearch["query"]?.takeIf { it != JsonNull }?.jsonPrimitive?.content.orEmpty().lowercase()
                val matching = customers(documents, base).filter { customer ->
                    listOf("firstName", "lastName", "email", "phone").any { field ->
                        customer.jsonObject[field]?.takeIf { it != JsonNull }?.jsonPrimitive?.content.orEmpty().lowercase().contains(term)
                    } || listOf("firstName", "lastName").joinToString(" ") { customer.jsonObject[it]?.takeIf { v -> v != JsonNull }?.jsonPrimitive?.content.orEmpty() }.lowercase().contains(term)
                }
                val offset = sentSearch["offsetMHD"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                val limit = sentSearch["limit"]?.jsonPrimitive?.content?.toIntOrNull() ?: matching.size
                200 to buildJsonObject {
                    put("customers", JsonArray(matching.drop(offset).take(limit)))
                    put("totalMHD", JsonPrimitive(matching.size))
                    put("totalAL", JsonPrimitive(0))
                }
            }
            "customers/contacts" -> {
                val customerId = Json.parseToJsonElement(body).jsonObject["customerId"]?.takeIf { it != JsonNull }?.jsonPrimitive?.long
                val contacts = customers(documents, base).filter { it.jsonObject["customerId"]?.jsonPrimitive?.long == customerId }.map { customer ->
                    buildJsonObject {
                        put("id", customer.jsonObject.getValue("customerId"))
                        listOf("firstName", "lastName", "address", "city", "state", "zip", "phone", "email").forEach { put(it, customer.jsonObject[it] ?: JsonNull) }
                    }
                }
                200 to buildJsonObject {
                    put("contacts", JsonArray(contacts))
                    put("total", JsonPrimitive(contacts.size))
                }
            }
            else -> 404 to null
        }
    }

    private fun customers(documents: ConcurrentHashMap<String, JsonElement>, base: String): List<JsonElement> =
        documents["$base/customers"]?.jsonObject?.get("customers")?.jsonArray.orEmpty()

    private fun processors(documents: ConcurrentHashMap<String, JsonElement>, base: String): JsonArray =
        documents["$base/payment-processors"]?.jsonObject?.get("processors")?.jsonArray ?: JsonArray(emptyList())

    private fun putRequests(documents: ConcurrentHashMap<String, JsonElement>, base: String, list: List<JsonElement>) {
        documents["$base/payment-requests"] = buildJsonObject {
            put("payments", JsonArray(list))
            put("totalCount", JsonPrimitive(list.size))
        }
    }
}
