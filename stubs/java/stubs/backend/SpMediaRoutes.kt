// Part of the backend stand-in (BackendServer): the SP app's photo uploads to a business's gallery.
// - POST /gateway/service-provider-profile/{v}/serviceprovider/{spId}/images ({fileNames}) makes an image for each
//   file, kept as pending at .../images/pending/{imageId}, and answers each one's id and the stand-in's upload URL
//   (/uploads/{imageId}); PUT /uploads/{imageId} keeps the uploaded bytes' count there.
// - POST .../images/validate ({imageIds}) adds the pending images to the business's gallery, held at
//   /gateway/service-provider-profile/v1/serviceprovider/{spId}/images ({"images": [...], "total"}), which GET answers.
// - POST /gateway/office-home/{v}/service_providers/{spId}/logo ({fileName}) answers the logo's upload URL
//   (/uploads/logo/{spId}); once the logo is put there it becomes the logo of the business's held profiles
//   (/gateway/service-provider-profile/{v3,v5}/serviceprovider/{spId}/profile).
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal object SpMediaRoutes {

    private val create = Regex("^/gateway/service-provider-profile/v\\d+/serviceprovider/(\\d+)/images$")
    private val validate = Regex("^/gateway/service-provider-profile/v\\d+/serviceprovider/(\\d+)/images/validate$")
    private val upload = Regex("^/uploads/(\\d+)$")
    private val logo = Regex("^/gateway/office-home/v\\d+/service_providers/(\\d+)/logo$")
    private val logoUpload = Regex("^/uploads/logo/(\\d+)$")

    fun handles(method: String, path: String) =
        (method == "POST" && (create.matches(path) || validate.matches(path) || logo.matches(path))) ||
            (method == "PUT" && (upload.matches(path) || logoUpload.matches(path)))

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String, baseUrl: String): Pair<Int, JsonElement?> {
        upload.find(path)?.let {
            documents[path] = buildJsonObject { put("length", JsonPrimitive(body.length)) }
            return 200 to null
        }
        logo.find(path)?.let { match ->
            documents["/uploads/logo/${match.groupValues[1]}/pending"] = Json.parseToJsonElement(body)
            return 200 to buildJsonObject { put("url", JsonPrimitive("$baseUrl/uploads/logo/${match.groupValues[1]}")) }
        }
        logoUpload.find(path)?.let { match ->
            val spId = match.groupValues[1]
            val pending = documents.remove("$path/pending")?.jsonObject ?: return 404 to null
            documents[path] = buildJsonObject { put("length", JsonPrimitive(body.length)) }
            val newLogo = buildJsonObject {
                put("id", JsonPrimitive(spId.toLong()))
                put("url", JsonPrimitive("$baseUrl$path"))
                put("caption", JsonNull)
                put("title", pending["fileName"] ?: JsonNull)
            }
            listOf("v3", "v5").map { "/gateway/service-provider-profile/$it/serviceprovider/$spId/profile" }.forEach { key ->
                (documents[key] as? JsonObject)?.let { documents[key] = JsonObject(it + ("logo" to newLogo)) }
            }
            return 200 to null
        }
        val gallery = "/gateway/service-provider-profile/v1/serviceprovider/"
        create.find(path)?.let { match ->
            val spId = match.groupValues[1]
            val names = Json.parseToJsonElement(body).jsonObject["fileNames"]?.jsonArray.orEmpty()
            synchronized(documents) {
                val created = names.map { name ->
                    val imageId = 9000L + documents.keys.count { it.contains("/images/pending/") } + 1
                    documents["$gallery$spId/images/pending/$imageId"] = buildJsonObject {
                        put("id", JsonPrimitive(imageId))
                        put("url", JsonPrimitive("$baseUrl/uploads/$imageId"))
                        put("caption", JsonNull)
                        put("title", name)
                    }
                    buildJsonObject {
                        put("imageId", JsonPrimitive(imageId))
                        put("putUrl", JsonPrimitive("$baseUrl/uploads/$imageId"))
                    }
                }
                return 200 to buildJsonObject { put("images", JsonArray(created)) }
            }
        }
        validate.find(path)?.let { match ->
            val spId = match.groupValues[1]
            val ids = Json.parseToJsonElement(body).jsonObject["imageIds"]?.jsonArray.orEmpty().map { it.jsonPrimitive.long }
            synchronized(documents) {
                val added = ids.mapNotNull { documents.remove("$gallery$spId/images/pending/$it") }
                if (added.size != ids.size) return 404 to null
                val held = documents["$gallery$spId/images"]?.jsonObject?.get("images")?.jsonArray.orEmpty() + added
                documents["$gallery$spId/images"] = buildJsonObject {
                    put("images", JsonArray(held))
                    put("total", JsonPrimitive(held.size))
                }
            }
            return 204 to null
        }
        return 404 to null
    }
}
