// Part of the backend stand-in (BackendServer): the pro's profile update
// (POST /resource/proandroid/sp-mobile/sp-profile/, a profile holding the sections that changed). The
// sections sent (the fields that are not null) replace those of the profile stored at the path, which is
// answered as it now stands, as the profile's next read (GET of the path) shows.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ProfileRoutes {

    private const val PROFILE = "/resource/proandroid/sp-mobile/sp-profile/"

    fun handles(method: String, path: String) = method == "POST" && path == PROFILE

    fun route(documents: ConcurrentHashMap<String, JsonElement>, body: String): Pair<Int, JsonElement?> {
        val sent = Json.parseToJsonElement(body).jsonObject.filterValues { it !is JsonNull }
        val profile = JsonObject((documents[PROFILE] as? JsonObject).orEmpty() + sent)
        documents[PROFILE] = profile
        return 200 to profile
    }
}
