// Part of the backend stand-in (BackendServer): the pro insights' average response times
// (ResponseTimeService). A test keeps each lead a pro answered at /pro-insights/responses/{subjectId}/{n} as
// {"pwcMsa", "receivedAt", "respondedAt"} (ISO 8601). GET /pro-insights/data/weighted-average/{subjectId}/{key}
// answers the average, in minutes, of that pro's responses to leads received between the query's startDate
// and endDate; GET /pro-insights/data/competitor/weighted-average/{subjectId}/{pwcMsa}/{key} that of the other
// pros' responses in that metro area. With no response in the window the answer is {"status": "no_data"}.
package stubs.backend

import java.net.URLDecoder
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal object ResponseTimeRoutes {

    private val own = Regex("^/pro-insights/data/weighted-average/([^/]+)/[^/]+$")
    private val competitor = Regex("^/pro-insights/data/competitor/weighted-average/([^/]+)/([^/]+)/[^/]+$")
    private const val RESPONSES = "/pro-insights/responses/"
    private val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]X")

    fun handles(method: String, path: String) = method == "GET" && (own.matches(path) || competitor.matches(path))

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, query: String?): Pair<Int, JsonElement?> {
        val window = query.orEmpty().split("&").associate {
            val (key, value) = (it.split("=", limit = 2) + "").take(2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val start = OffsetDateTime.parse(window.getValue("startDate"), iso)
        val end = OffsetDateTime.parse(window.getValue("endDate"), iso)
        val responses = documents.entries.filter { it.key.startsWith(RESPONSES) }.map {
            it.key.removePrefix(RESPONSES).substringBefore('/') to it.value.jsonObject
        }
        val counted = own.matchEntire(path)?.let { match -> responses.filter { it.first == match.groupValues[1] } }
            ?: competitor.matchEntire(path)!!.let { match ->
                responses.filter { it.first != match.groupValues[1] && it.second.text("pwcMsa") == match.groupValues[2] }
            }
        val minutes = counted.map { it.second }
            .filter { OffsetDateTime.parse(it.text("receivedAt"), iso).let { received -> !received.isBefore(start) && received.isBefore(end) } }
            .map { Duration.between(OffsetDateTime.parse(it.text("receivedAt"), iso), OffsetDateTime.parse(it.text("respondedAt"), iso)).seconds / 60f }
        return 200 to buildJsonObject {
            put("status", if (minutes.isEmpty()) "no_data" else "ok")
            if (minutes.isNotEmpty()) put("value", minutes.average().toFloat())
            put("unit", "minutes")
            put("startDate", window.getValue("startDate"))
            put("endDate", window.getValue("endDate"))
        }
    }

    private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content
}
