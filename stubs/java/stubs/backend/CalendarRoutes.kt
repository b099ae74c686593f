// Part of the backend stand-in (BackendServer): the availability calendar's blocked time (CalendarWebservice).
// POST /resource/proandroid/blockDay/{spId}/{date} keeps the day blocked (DELETE unblocks it and its hours);
// POST /resource/proandroid/blockHour/{spId} ({startTime, endTime}) keeps that time blocked and answers it as an
// appointment (with its own icsUUID), DELETE .../blockHour/{spId}/{startTime} unblocks it. GET /resource/proandroid/events/{spId}
// (startTime, endTime) answers the blocked times that overlap that range as the eventList, a blocked day as one
// event over the whole day in the account's time zone (/resource/serviceprovider/{spId}, else this machine's).
package stubs.backend

import java.net.URLDecoder
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Keeps blocked days as documents keyed by date under the pro's blockDay prefix, and blocked hours
 * keyed by their start's epoch second under its blockHour prefix, so a second block with the same
 * start replaces the first and DELETE finds it from the start time alone. The events read turns
 * each day into an event bounded by the zone's midnights and keeps an event only when it starts
 * before the range's end and ends after its start, so one that merely touches an edge is left out.
 */
internal object CalendarRoutes {

    private val calendar = Regex("^/resource/proandroid/(blockDay|blockHour|events)/(-?\\d+)(?:/([^/]+))?$")
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    fun handles(path: String) = calendar.matches(path)

    fun route(documents: ConcurrentHashMap<String, JsonElement>, method: String, path: String, body: String, query: String?): Pair<Int, JsonElement?> {
        val (kind, spId, key) = calendar.find(path)!!.destructured
        val days = "/resource/proandroid/blockDay/$spId/"
        val hours = "/resource/proandroid/blockHour/$spId/"
        val zone = (documents["/resource/serviceprovider/$spId"] as? JsonObject)?.get("timezone")?.jsonPrimitive?.content
            ?.takeIf { it.isNotEmpty() }?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
        return when {
            kind == "blockDay" && method == "POST" -> { documents[days + key] = Json.parseToJsonElement(body); 204 to null }
            kind == "blockDay" && method == "DELETE" -> {
                documents.remove(days + key)
                documents.keys.filter { it.startsWith(hours) && time(documents[it], "startTime").atZoneSameInstant(zone).toLocalDate().toString() == key }
                    .forEach { documents.remove(it) }
                204 to null
            }
            kind == "blockHour" && method == "POST" -> {
                val sent = Json.parseToJsonElement(body).jsonObject
                val block = buildJsonObject {
                    put("startTime", sent.getValue("startTime"))
                    put("endTime", sent.getValue("endTime"))
                    put("spId", spId.toLong())
                    put("icsUUID", UUID.randomUUID().toString())
                }
                documents[hours + time(sent, "startTime").toInstant().epochSecond] = block
                200 to block
            }
            kind == "blockHour" && method == "DELETE" ->
                (if (documents.remove(hours + OffsetDateTime.parse(URLDecoder.decode(key.replace("+", "%2B"), "UTF-8")).toInstant().epochSecond) != null) 204 else 404) to null
            kind == "events" && method == "GET" -> {
                val range = query.orEmpty().split("&").filter { it.substringBefore("=") in setOf("startTime", "endTime") }
                    .associate { it.substringBefore("=") to OffsetDateTime.parse(URLDecoder.decode(it.substringAfter("="), "UTF-8")) }
                val blocked = documents.keys.filter { it.startsWith(days) }.map {
                    val day = LocalDate.parse(it.removePrefix(days))
                    buildJsonObject {
                        put("startTime", day.atStartOfDay(zone).format(format))
                        put("endTime", day.plusDays(1).atStartOfDay(zone).format(format))
                        put("spId", spId.toLong())
                    }
                } + documents.keys.filter { it.startsWith(hours) }.map { documents.getValue(it).jsonObject }
                200 to buildJsonObject {
                    put("eventList", JsonArray(blocked.filter {
                        time(it, "startTime").isBefore(range.getValue("endTime")) && time(it, "endTime").isAfter(range.getValue("startTime"))
                    }))
                }
            }
            else -> 405 to null
        }
    }

    private fun time(event: JsonElement?, name: String): OffsetDateTime =
        OffsetDateTime.parse(event!!.jsonObject.getValue(name).jsonPrimitive.content, format)
}
