// Part of the backend stand-in (BackendServer): the connected-numbers endpoints
// (.../pro-registered-phone-number, v1 and v2), answered from the numbers that were posted to them.
// - POST {phoneNumber, spId, brand, ...} keeps the number under path/{spId}/{phoneNumber}.
// - GET ?spId=&brand= answers {"proRegisteredNumbers": [...]} with that pro's numbers of that brand,
//   or 204 when there are none.
// - DELETE ?phoneNumber=&spId= removes the number: 204, or 404 when it was not there.
package stubs.backend

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ConnectedNumbersRoutes {

    fun handles(path: String) = path.endsWith("/pro-registered-phone-number")

    fun route(
        documents: ConcurrentHashMap<String, JsonElement>,
        method: String,
        path: String,
        body: String,
        query: String?
    ): Pair<Int, JsonElement?> {
        val params = query.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        return when (method) {
            "POST" -> {
                val number = Json.parseToJsonElement(body).jsonObject
                documents["$path/${number.text("spId")}/${number.text("phoneNumber")}"] = number
                200 to number
            }
            "GET" -> {
                val numbers = documents.filterKeys { it.startsWith("$path/${params["spId"]}/") }.values
                    .filter { params["brand"] == null || it.jsonObject.text("brand") == params["brand"] }
                if (numbers.isEmpty()) 204 to null
                else 200 to JsonObject(mapOf("proRegisteredNumbers" to JsonArray(numbers.toList())))
            }
            "DELETE" -> (if (documents.remove("$path/${params["spId"]}/${params["phoneNumber"]}") != null) 204 else 404) to null
            else -> 405 to null
        }
    }

    private fun JsonObject.text(name: String) = get(name)?.jsonPrimitive?.content.orEmpty()
}
