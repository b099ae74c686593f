// Part of the backend stand-in (BackendServer): the pro's project photo albums, the photo album endpoints under
// /gateway/service-provider-management/v1/angiLeads/{entityId}/profile/photoAlbums. Each album is kept at
// .../photoAlbums/{albumId} in the form the app reads (albumId, albumName, albumDescription, minimumCost,
// maximumCost, year, zipcode, categoryIds, photos), which GET .../photoAlbums/{albumId} answers. GET
// .../photoAlbums lists them ({"albums": [...]}); POST .../photoAlbums (an album request) keeps a new album under
// the next id and answers it; PUT .../photoAlbums (an album request with its albumId) replaces the fields sent;
// DELETE .../photoAlbums/delete ({"albumId": ...}) removes the album. POST .../photoAlbums/{albumId}/photo (a multipart
// upload of photo and title) adds the photo to the album's photos under the next ids (its album photo id the album's,
// its photo id across the albums) and answers them;
// DELETE .../photoAlbums/{albumId}/photo/{albumPhotoId} removes it; PUT .../photoAlbums/photo/{photoId} (title and
// description) changes them on the photo, in whichever album holds it, and answers the photo; PUT
// .../photoAlbums/photo/{photoId}/rotateBy90 turns it a quarter (kept as its rotation in degrees).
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

    private val upload = Regex("^(/gateway/service-provider-management/v1/angiLeads/-?\\d+/profile/photoAlbums/\\d+)/photo$")

    private val photo = Regex("^(/gateway/service-provider-management/v1/angiLeads/-?\\d+/profile/photoAlbums)/(?:(\\d+)/photo/(\\d+)|photo/(\\d+)(/rotateBy90)?)$")

    fun handles(method: String, path: String) = albums.find(path)?.let { (method == "DELETE") == it.groupValues[2].isNotEmpty() } == true ||
        (method == "POST" && upload.matches(path)) ||
        photo.find(path)?.let { method == (if (it.groupValues[2].isNotEmpty()) "DELETE" else "PUT") } == true

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String): Pair<Int, JsonElement?> {
        upload.find(path)?.let { return added(documents, it.groupValues[1], body) }
        photo.find(path)?.let { return changed(documents, method, it, body) }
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

    private fun added(documents: ConcurrentHashMap<String, JsonElement>, album: String, body: String): Pair<Int, JsonElement?> {
        val held = documents[album] as? JsonObject ?: return 404 to null
        if (!body.contains("name=\"photo\"; filename=")) return 400 to null
        val photos = (held["photos"] as? JsonArray).orEmpty()
        val id = (photos.maxOfOrNull { it.jsonObject["albumPhotoId"]?.jsonPrimitive?.long ?: 0 } ?: 0) + 1
        // A photo's id is the backend's across the pro's albums, an album photo id the album's own
        val photoId = documents.filterKeys { it.startsWith(album.substringBeforeLast('/') + "/") }.values
            .flatMap { ((it as? JsonObject)?.get("photos") as? JsonArray).orEmpty() }
            .maxOfOrNull { it.jsonObject["photoId"]?.jsonPrimitive?.long ?: 0 }.let { (it ?: 0) + 1 }
        val title = Regex("name=\"title\"\r?\n(?:[^\r\n]+\r?\n)*\r?\n(.*?)\r?\n").find(body)?.groupValues?.get(1)
        val photo = mapOf("albumPhotoId" to JsonPrimitive(id), "photoId" to JsonPrimitive(photoId), "title" to JsonPrimitive(title), "photoUrls" to JsonArray(emptyList()))
        documents[album] = JsonObject(held + ("photos" to JsonArray(photos + JsonObject(photo))))
        return 200 to JsonObject(mapOf("albumId" to JsonPrimitive(album.substringAfterLast('/').toLong())) + photo.filterKeys { it.endsWith("Id") })
    }

    /** A photo of an album removed, renamed or turned: by its album photo id within its album, or by its photo id in any album. */
    private fun changed(documents: ConcurrentHashMap<String, JsonElement>, method: String, match: MatchResult, body: String): Pair<Int, JsonElement?> {
        val (root, albumId, albumPhotoId, photoId, rotate) = match.destructured
        val field = if (albumId.isNotEmpty()) "albumPhotoId" else "photoId"
        val id = (albumPhotoId + photoId).toLong()
        val photosOf = { key: String -> ((documents[key] as? JsonObject)?.get("photos") as? JsonArray).orEmpty() }
        val album = if (albumId.isNotEmpty()) "$root/$albumId" else documents.keys.firstOrNull { key ->
            key.startsWith("$root/") && photosOf(key).any { it is JsonObject && it[field]?.jsonPrimitive?.long == id }
        }
        val held = album?.let { documents[it] as? JsonObject } ?: return 404 to null
        val old = photosOf(album).firstOrNull { it.jsonObject[field]?.jsonPrimitive?.long == id } ?: return 404 to null
        val new = when {
            method == "DELETE" -> null
            rotate.isNotEmpty() -> JsonObject(old.jsonObject + ("rotation" to JsonPrimitive(((old.jsonObject["rotation"]?.jsonPrimitive?.long ?: 0) + 90) % 360)))
            else -> JsonObject(old.jsonObject + Json.parseToJsonElement(body).jsonObject)
        }
        documents[album] = JsonObject(held + ("photos" to JsonArray(photosOf(album).mapNotNull { if (it === old) new else it })))
        return 200 to new?.takeIf { rotate.isEmpty() }
    }

    /** An album request's fields as the album keeps them (its description as albumDescription). */
    private fun renamed(sent: Map<String, JsonElement>) =
        sent.mapKeys { if (it.key == "description") "albumDescription" else it.key }
}
