// Part of the backend stand-in (BackendServer): the pro's project photo albums, the photo album endpoints under
// /gateway/service-provider-management/v1/angiLeads/{entityId}/profile/photoAlbums. Each album is kept at
// .../photoAlbums/{albumId} in the form the app reads (albumId, albumName, albumDescription, minimumCost,
// maximumCost, year, zipcode, categoryIds, photos), which GET .../photoAlbums/{albumId} answers. GET
// .../photoAlbums lists them ({"albums": [...]}); POST .../photoAlbums (an album request) keeps a new album under
// the next id and answers it; PUT .../photoAlbums (an album request with its albumId) replaces the fields sent;
// DELETE .../photoAlbums/delete ({"albumId": ...}) removes the album.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal object PhotoAlbumRoutes {

    private val albums = Regex("^(/gateway/service-provider-management/v1/angiLeads/-?\\d+/profile/photoAlbums)(/delete)?$")

    fun handles(method: String, path: String) = albums.find(path)?.let { (method == "DELETE") == it.groupValues[2].isNotEmpty() } == true

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String): Pair<Int, JsonElement?> {
        val root = albums.find(path)!!.groupValues[1]
        val held = documents.filterKeys { Regex("^${Regex.escape(root)}/\\d+$").matches(it) }.toSortedMap(compareBy { it.substringAfterLast('/').toLong() })
        if (method == "GET") return 200 to JsonObject(mapOf("albums" to JsonArray(held.values.toList())))
        val sent = Json.parseToJsonElement(body).jsonObject.filterValues { it !is JsonNull }
        val album = (sent["albumId"]?.jsonPrimitive?.long ?: ((held.keys.maxOfOrNull { it.substringAfterLast('/').toLong() } ?: 0) + 1))
            .let { "$root/$it" }
        return when (method) {
            "POST" -> {
                val made = JsonObject(renamed(sent) + mapOf("albumId" to JsonPrimitive(album.substringAfterLast('/').toLong()), "photos" to JsonArray(emptyList())))
                documents[album] = made
                200 to JsonObject(made - "photos" - "albumDescription" + (made["albumDescription"]?.let { mapOf("description" to it) } ?: emptyMap()))
            }
            "PUT" -> (documents[album] as? JsonObject)?.let {
                documents[album] = JsonObject(it + renamed(sent))
                200 to null
            } ?: (404 to null)
            else -> (if (documents.remove(album) != null) 200 else 404) to null
        }
    }

    /** An album request's fields as the album keeps them (its description as albumDescription). */
    private fun renamed(sent: Map<String, JsonElement>) =
        sent.mapKeys { if (it.key == "description") "albumDescription" else it.key }
}
