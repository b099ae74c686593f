// Part of the backend stand-in (BackendServer): the legacy lead flow's changes. PUT
// /resource/proandroid/opplead/account/{spId}/snooze ({spId, snoozeStart, snoozeEnd}) keeps the snooze sent (none when
// its dates are left out) on the pro's opportunity-leads account at /resource/proandroid/opplead/account/{spId}, which
// it answers. PUT /resource/serviceprovider/{spId}/busyprofile/ (a form: busyActiveDate and standardActiveDate, or
// removeBusyProfile=Y) keeps those dates as the account's busyProfileActiveDate and standardProfileActiveDate at
// /resource/serviceprovider/{spId}, or removes them (activeProfileID back to 1), as the account's next read shows.
// PUT /resource/proandroid/sameday-booking/account/snooze ({spId, available, snoozeStart, snoozeEnd}) keeps the snooze
// sent as the same-day service's (sdbAccountStatusInfo) of /resource/serviceprovider/{spId}. No such account: 404.
package stubs.backend

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object LeadFlowRoutes {

    private val snooze = Regex("^/resource/proandroid/opplead/account/(-?\\d+)/snooze$")
    private val sdsSnooze = "/resource/proandroid/sameday-booking/account/snooze"
    private val busyProfile = Regex("^/resource/serviceprovider/(-?\\d+)/busyprofile/?$")
    private val snoozeDates = setOf("snoozeStart", "snoozeEnd")
    private val busyDates = setOf("busyProfileActiveDate", "standardProfileActiveDate")

    fun handles(method: String, path: String) = method == "PUT" && (snooze.matches(path) || path == sdsSnooze || busyProfile.matches(path))

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        snooze.find(path)?.let { match ->
            val account = "/resource/proandroid/opplead/account/" + match.groupValues[1]
            val sent = Json.parseToJsonElement(body).jsonObject.filterKeys { it in snoozeDates }
            documents[account] = JsonObject((documents[account] as? JsonObject).orEmpty() - snoozeDates + sent)
            return 200 to documents[account]
        }
        if (path == sdsSnooze) {
            val sent = Json.parseToJsonElement(body).jsonObject
            val pro = "/resource/serviceprovider/" + sent.getValue("spId").jsonPrimitive.content
            val account = documents[pro] as? JsonObject ?: return 404 to null
            val sds = (account["sdbAccountStatusInfo"] as? JsonObject).orEmpty() - snoozeDates + sent.filterKeys { it in snoozeDates }
            documents[pro] = JsonObject(account + ("sdbAccountStatusInfo" to JsonObject(sds)))
            return 200 to null
        }
        val pro = "/resource/serviceprovider/" + busyProfile.find(path)!!.groupValues[1]
        val account = documents[pro] as? JsonObject ?: return 404 to null
        val form = body.split("&").filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        documents[pro] = if (form["removeBusyProfile"] == "Y") {
            JsonObject(account - busyDates + ("activeProfileID" to JsonPrimitive(1)))
        } else {
            JsonObject(account + mapOf(
                "busyProfileActiveDate" to JsonPrimitive(form.getValue("busyActiveDate")),
                "standardProfileActiveDate" to JsonPrimitive(form.getValue("standardActiveDate"))))
        }
        return 200 to null
    }
}
