// Part of the backend stand-in (BackendServer): the pro's numbers for text notifications, kept as the pro's SMS
// contact methods at /resource/proandroid/contact-method/entity/20/{spId} (20: the SMS type), which the
// notification settings read.
// - PUT .../contactConfirmation/enablesms/{spId} and .../disablesms/{spId} ({contactMethodId}) turn that number's
//   texts for leads on or off and answer the number, or 404 when the pro has no such number.
// - PUT .../contactConfirmation/assignsms/{spId} ({smsAddress}) adds the number, texts on, with the next id.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal object TextNotificationRoutes {

    private val confirmation = Regex("^/resource/proandroid/pro-account/contactConfirmation/(enablesms|disablesms|assignsms)/(-?\\d+)$")

    fun handles(method: String, path: String) = method == "PUT" && confirmation.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val (action, spId) = confirmation.find(path)!!.destructured
        val numbersPath = "/resource/proandroid/contact-method/entity/20/$spId"
        val numbers = (documents[numbersPath] as? JsonArray).orEmpty().map { it.jsonObject }
        val sent = Json.parseToJsonElement(body).jsonObject
        val answer = if (action == "assignsms") {
            JsonObject(mapOf(
                "contactMethodId" to JsonPrimitive((numbers.maxOfOrNull { it.getValue("contactMethodId").jsonPrimitive.long } ?: 0L) + 1),
                "contactAddress" to sent.getValue("smsAddress"),
                "contactMethodTypeName" to JsonPrimitive("SMS"),
                "useForLead" to JsonPrimitive(true)
            )).also { documents[numbersPath] = JsonArray(numbers + it) }
        } else {
            val id = sent.getValue("contactMethodId").jsonPrimitive.long
            val number = numbers.firstOrNull { it["contactMethodId"]?.jsonPrimitive?.long == id } ?: return 404 to null
            JsonObject(number + ("useForLead" to JsonPrimitive(action == "enablesms"))).also { changed ->
                documents[numbersPath] = JsonArray(numbers.map { if (it === number) changed else it })
            }
        }
        return 200 to answer
    }
}
