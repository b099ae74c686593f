// Part of the backend stand-in (BackendServer): the pro's lead text (SMS) numbers, which confirm contact info and
// the notification settings change. They are the list stored at /resource/proandroid/contact-method/entity/20/{spId} (20: SMS). PUT
// /resource/proandroid/pro-account/contactConfirmation/assignsms/{spId} ({smsAddress}) adds the number (its digits,
// without a leading 1) as a new contact method used for leads and answers it; .../enablesms/{spId} and
// .../disablesms/{spId} ({contactMethodId}) turn the stored number's useForLead on or off and answer it, or 404.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

internal object ContactConfirmationRoutes {

    private val change = Regex("^/resource/proandroid/pro-account/contactConfirmation/(assignsms|enablesms|disablesms)/(-?\\d+)$")

    fun handles(method: String, path: String) = method == "PUT" && change.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> = synchronized(this) {
        val (action, spId) = change.find(path)!!.destructured
        val sent = Json.parseToJsonElement(body).jsonObject
        val listPath = "/resource/proandroid/contact-method/entity/20/$spId"
        val numbers = (documents[listPath] as? JsonArray).orEmpty().map { it.jsonObject }
        if (action == "assignsms") {
            val digits = sent.getValue("smsAddress").jsonPrimitive.content.filter(Char::isDigit).removePrefix("1")
            val added = buildJsonObject {
                put("contactMethodId", (numbers.maxOfOrNull { it["contactMethodId"]?.jsonPrimitive?.long ?: 0L } ?: 0L) + 1)
                put("contactAddress", digits)
                put("contactMethodTypeName", "SMS")
                put("displayToConsumer", false)
                put("useForLead", true)
            }
            documents[listPath] = JsonArray(numbers + added)
            return 200 to added
        }
        val id = sent.getValue("contactMethodId").jsonPrimitive.long
        val number = numbers.firstOrNull { it["contactMethodId"]?.jsonPrimitive?.long == id } ?: return 404 to null
        val changed = JsonObject(number + ("useForLead" to JsonPrimitive(action == "enablesms")))
        documents[listPath] = JsonArray(numbers.map { if (it === number) changed else it })
        200 to changed
    }
}
