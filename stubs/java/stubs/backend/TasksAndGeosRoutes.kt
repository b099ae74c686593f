// Part of the backend stand-in (BackendServer): the pro account's services offered and coverage area
// (.../pro-account/service-tasks/tasks/{spId}, .../pro-account/coverage-areas/coverage-area/{spId}).
// GET answers the document stored at the path (BackendServer). A PUT changes it:
// - tasks: {taskOidsToAdd, taskOidsToRemove} turn those tasks on or off in every category, whose
//   activeTaskCount follows; answers {"success": true}, or {"success": false} with
//   taskCoverageValidationDto.failedTaskOids when a task is in no category.
// - coverage area: {zipsToAdd, zipsToRemove} turn those zip codes on or off in every city (and nearby
//   city), whose activeZipCount follows; a nearby city with an active zip joins the pro's cities, a
//   city left with none goes back to the nearby ones; answers {"success": true, "geoId": ...}, or
//   failedZipDTOS.failedZips and a message naming them when a zip code is in no city.
// 404 when nothing is stored at the path.
package stubs.backend

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object TasksAndGeosRoutes {

    private const val TASKS = "/resource/proandroid/pro-account/service-tasks/tasks/"
    private const val COVERAGE = "/resource/proandroid/pro-account/coverage-areas/coverage-area/"

    fun handles(method: String, path: String) = method == "PUT" && (path.startsWith(TASKS) || path.startsWith(COVERAGE))

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val stored = documents[path]?.jsonObject ?: return 404 to null
        val request = Json.parseToJsonElement(body).jsonObject
        return if (path.startsWith(TASKS)) updateTasks(documents, path, stored, request)
        else updateZips(documents, path, stored, request)
    }

    private fun updateTasks(documents: ConcurrentHashMap<String, JsonElement>, path: String, stored: JsonObject, request: JsonObject): Pair<Int, JsonElement?> {
        val add = request.list("taskOidsToAdd")
        val remove = request.list("taskOidsToRemove")
        val known = mutableSetOf<String>()
        val categories = stored["pwcDisplayDTOs"]?.jsonArray.orEmpty().map { category ->
            val tasks = category.jsonObject["taskDTOS"]?.jsonArray.orEmpty().map { task ->
                val id = task.jsonObject.text("taskOid")
                known += id
                val active = if (id in add) true else if (id in remove) false else task.jsonObject.flag("active")
                JsonObject(task.jsonObject + ("active" to JsonPrimitive(active)))
            }
            JsonObject(category.jsonObject + mapOf("taskDTOS" to JsonArray(tasks),
                "activeTaskCount" to JsonPrimitive(tasks.count { it.flag("active") })))
        }
        documents[path] = JsonObject(stored + ("pwcDisplayDTOs" to JsonArray(categories)))
        val failed = (add + remove).filter { it !in known }
        return 200 to if (failed.isEmpty()) JsonObject(mapOf("success" to JsonPrimitive(true)))
        else JsonObject(mapOf("success" to JsonPrimitive(false), "taskCoverageValidationDto" to
            JsonObject(mapOf("failedTaskOids" to JsonArray(failed.map { JsonPrimitive(it.toInt()) })))))
    }

    private fun updateZips(documents: ConcurrentHashMap<String, JsonElement>, path: String, stored: JsonObject, request: JsonObject): Pair<Int, JsonElement?> {
        val add = request.list("zipsToAdd")
        val remove = request.list("zipsToRemove")
        val known = mutableSetOf<String>()
        val all = (stored["cities"]?.jsonArray.orEmpty() + stored["nearbyCities"]?.jsonArray.orEmpty()).map { city ->
            val zips = city.jsonObject["zipCodes"]?.jsonArray.orEmpty().map { zip ->
                val code = zip.jsonObject.text("zipCode")
                known += code
                val active = if (code in add) true else if (code in remove) false else zip.jsonObject.flag("active")
                JsonObject(zip.jsonObject + ("active" to JsonPrimitive(active)))
            }
            JsonObject(city.jsonObject + mapOf("zipCodes" to JsonArray(zips),
                "activeZipCount" to JsonPrimitive(zips.count { it.flag("active") })))
        }
        val (cities, nearby) = all.partition { it.text("activeZipCount") != "0" }
        documents[path] = JsonObject(stored + mapOf("cities" to JsonArray(cities), "nearbyCities" to JsonArray(nearby)))
        val failed = (add + remove).filter { it !in known }
        return 200 to JsonObject(mapOf("success" to JsonPrimitive(failed.isEmpty()), "geoId" to (stored["geoId"] ?: JsonPrimitive(0))) +
            if (failed.isEmpty()) emptyMap() else mapOf("message" to JsonPrimitive("ZIP codes in none of your cities: ${failed.joinToString()}"),
                "failedZipDTOS" to JsonObject(mapOf("failedZips" to JsonArray(failed.map { JsonPrimitive(it) })))))
    }

    private fun JsonObject.list(name: String) = (get(name) as? JsonArray).orEmpty().map { it.jsonPrimitive.content }
    private fun JsonObject.text(name: String) = get(name)?.jsonPrimitive?.content.orEmpty()
    private fun JsonElement.text(name: String) = jsonObject.text(name)
    private fun JsonObject.flag(name: String) = (get(name) as? JsonPrimitive)?.boolean ?: false
    private fun JsonElement.flag(name: String) = jsonObject.flag(name)
}
