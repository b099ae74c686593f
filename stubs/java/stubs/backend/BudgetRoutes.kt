// Part of the backend stand-in (BackendServer): the pro's monthly leads budget. PUT
// /resource/pro-account/spend-targets/update/total/{spId} (an UpdateSpendTarget body) keeps the total it
// sends as the pro's spend target, at /resource/pro-account/spend-targets/total/{spId}, as the budget's next
// read shows.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object BudgetRoutes {

    private val update = Regex("^/resource/pro-account/spend-targets/update/total/(-?\\d+)$")

    fun handles(method: String, path: String) = method == "PUT" && update.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val sent = Json.parseToJsonElement(body).jsonObject
        documents[path] = sent
        val total = "/resource/pro-account/spend-targets/total/" + update.find(path)!!.groupValues[1]
        documents[total] = JsonObject((documents[total] as? JsonObject).orEmpty() + ("totalSpendTarget" to sent.getValue("totalSpendTarget")))
        return 200 to null
    }
}
