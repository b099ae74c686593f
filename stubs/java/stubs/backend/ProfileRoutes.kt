// Part of the backend stand-in (BackendServer): the pro's profile update
// (POST /resource/proandroid/sp-mobile/sp-profile/, a profile holding the sections that changed). The
// sections sent (the fields that are not null) replace those of the profile stored at the path, which is
// answered as it now stands, as the profile's next read (GET of the path) shows.
// The business logo: POST /resource/graphic/v2/{spId} (a multipart upload of name and imageFile) keeps the
// graphic at /resource/graphic/{spId}/{graphicId} and answers its BUSINESS_LOGO size (graphicId, a
// scheme-less url); PUT /resource/profile/{spId}/graphic/businessLogo (form: graphicId) makes that graphic the
// profile's businessLogoId and businessLogoURL.
// The license types of a state: GET .../sp-profile/licenses-for-state/?state={abbreviation} answers the list
// stored at .../licenses-for-state/{abbreviation} (none when nothing is stored for that state).
package stubs.backend

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

internal object ProfileRoutes {

    private const val PROFILE = "/resource/proandroid/sp-mobile/sp-profile/"

    private val upload = Regex("^/resource/graphic/v2/(\\d+)$")
    private val logo = Regex("^/resource/profile/(\\d+)/graphic/businessLogo$")

    fun handles(method: String, path: String) = method == "GET" && path == PROFILE + "licenses-for-state/" ||
        method == "POST" && (path == PROFILE || upload.matches(path)) || method == "PUT" && logo.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String, query: String?, baseUrl: String): Pair<Int, JsonElement?> {
        if (path == PROFILE + "licenses-for-state/") {
            val state = query.orEmpty().split("&").firstOrNull { it.startsWith("state=") }?.substringAfter("=").orEmpty()
            return 200 to (documents[path + URLDecoder.decode(state, "UTF-8")] ?: JsonArray(emptyList()))
        }
        upload.find(path)?.let { match ->
            val spId = match.groupValues[1]
            if (!body.contains("name=\"name\"") || !body.contains("name=\"imageFile\"; filename=")) return 400 to null
            synchronized(documents) {
                val graphicId = 5000L + documents.keys.count { it.startsWith("/resource/graphic/$spId/") } + 1
                val graphic = buildJsonObject {
                    put("graphicId", JsonPrimitive(graphicId))
                    put("sizedGraphicType", JsonPrimitive("BUSINESS_LOGO"))
                    put("url", JsonPrimitive(baseUrl.removePrefix("http:") + "/resource/graphic/$spId/$graphicId"))
                }
                documents["/resource/graphic/$spId/$graphicId"] = graphic
                return 200 to buildJsonObject { put("resizedGraphics", JsonArray(listOf(graphic))) }
            }
        }
        logo.find(path)?.let { match ->
            val form = body.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val graphic = documents["/resource/graphic/${match.groupValues[1]}/${form["graphicId"]}"] as? JsonObject ?: return 404 to null
            documents[PROFILE] = JsonObject((documents[PROFILE] as? JsonObject).orEmpty() +
                mapOf("businessLogoId" to JsonPrimitive(form["graphicId"]), "businessLogoURL" to graphic.getValue("url")))
            return 204 to null
        }
        val sent = Json.parseToJsonElement(body).jsonObject.filterValues { it !is JsonNull }
        val profile = JsonObject((documents[PROFILE] as? JsonObject).orEmpty() + sent)
        documents[PROFILE] = profile
        return 200 to profile
    }
}
