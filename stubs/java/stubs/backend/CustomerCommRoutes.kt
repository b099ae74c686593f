// Part of the backend stand-in (BackendServer): the customer-communication templates of a lead
// (POST /resource/customercomm/{entityId}/availableCustomerCommunicationTemplates, a form with the
// entity hash and the lead's service request id), answered from the list stored (PUT) at that path,
// {"customerCommunicationTemplate": [...]}; with none stored the list is empty.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal object CustomerCommRoutes {

    private val templates = Regex("^/resource/customercomm/-?\\d+/availableCustomerCommunicationTemplates$")

    fun handles(method: String, path: String) = method == "POST" && templates.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String): Pair<Int, JsonElement?> =
        200 to (documents[path] ?: JsonObject(mapOf("customerCommunicationTemplate" to JsonArray(emptyList()))))
}
