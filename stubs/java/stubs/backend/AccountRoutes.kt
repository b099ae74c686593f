// Part of the backend stand-in (BackendServer): the pro's account in recovery, onboarding and migration.
// - A reset link (POST /gateway/platform/v1/password/sendLeadsProResetEmail, {email}): for an account stored at
//   /gateway/platform/v1/users/{email}, a new token is kept at /gateway/platform/v1/password/checkResetToken/{token}
//   ({isActive: true, username}) and the mail with its link at /gateway/platform/v1/password/sent/{email}
//   ({resetLink}); answered 200 whether or not the account exists. GET checkResetToken/{token} answers the token.
// - A new password from a reset link (POST /gateway/platform/v1/password/resetAndLogin, {password, token}): an active
//   token's account takes the password and the token is used up ({authToken, userId}); another token: 400.
// - A migrating pro's chosen email (POST /resource/proandroid/angie-consumer/customer-service/v1/account/migrate/
//   service-provider/{spId}, {emailAddress, firstName, lastName, companyName, ...}): stored at that path, answered 204.
// - The onboarding guide's next step (POST /resource/guide/postForNextstep, {guide, currentStepId, stepDirection, guideActionStatus, selectById}).
// The guide is the one stored under /resource/pro-guide/session_start/ (v2/{spId}) with the sent guideId. A
// COMPLETED step is kept among the stored guide's completedStepIds. The answer's next step follows the direction
// over the guide's steps: FORWARD the one after the current step, BACKWARD the one before, START the first,
// NEXT_INCOMPLETE the first one not completed, GO_TO the current step id itself. EXIT, REQUEST_EXIT or a step past
// either end answers EXIT, and the stored guide is then COMPLETED (so the pro's next session start offers none).
package stubs.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal object AccountRoutes {

    private const val GUIDES = "/resource/pro-guide/session_start/"

    private val migrate = Regex("^/resource/proandroid/angie-consumer/customer-service/v1/account/migrate/service-provider/-?\\d+$")

    private const val PASSWORD = "/gateway/platform/v1/password/"

    fun handles(method: String, path: String) = method == "POST" &&
        (path == "/resource/guide/postForNextstep" || migrate.matches(path) || path == PASSWORD + "sendLeadsProResetEmail" || path == PASSWORD + "resetAndLogin")

    fun route(documents: ConcurrentHashMap<String, JsonElement>, path: String, body: String): Pair<Int, JsonElement?> {
        val sent = Json.parseToJsonElement(body)
        return when {
            migrate.matches(path) -> 204.also { documents[path] = sent } to null
            path == PASSWORD + "sendLeadsProResetEmail" -> sendResetLink(documents, sent.jsonObject.getValue("email").jsonPrimitive.content)
            path == PASSWORD + "resetAndLogin" -> resetPassword(documents, sent.jsonObject)
            else -> nextStep(documents, body)
        }
    }

    private fun sendResetLink(documents: ConcurrentHashMap<String, JsonElement>, email: String): Pair<Int, JsonElement?> {
        if (documents["/gateway/platform/v1/users/$email"] is JsonObject) {
            val token = UUID.randomUUID().toString()
            documents[PASSWORD + "checkResetToken/" + token] = buildJsonObject { put("isActive", true); put("username", email) }
            documents[PASSWORD + "sent/" + email] = buildJsonObject { put("resetLink", "https://pro.tradesapp.example/password_reset/$token") }
        }
        return 200 to null
    }

    private fun resetPassword(documents: ConcurrentHashMap<String, JsonElement>, sent: JsonObject): Pair<Int, JsonElement?> {
        val tokenPath = PASSWORD + "checkResetToken/" + sent.getValue("token").jsonPrimitive.content
        val token = (documents[tokenPath] as? JsonObject)?.takeIf { it["isActive"]?.jsonPrimitive?.boolean == true } ?: return 400 to null
        val accountPath = "/gateway/platform/v1/users/" + token.getValue("username").jsonPrimitive.content
        val account = documents[accountPath] as? JsonObject ?: return 400 to null
        documents[accountPath] = JsonObject(account + ("password" to sent.getValue("password")))
        documents[tokenPath] = JsonObject(token + ("isActive" to JsonPrimitive(false)))
        return 200 to buildJsonObject {
            put("authToken", UUID.randomUUID().toString())
            put("userId", account["entityId"]?.jsonPrimitive?.int ?: 0)
        }
    }

    private fun nextStep(documents: ConcurrentHashMap<String, JsonElement>, body: String): Pair<Int, JsonElement?> {
        val sent = Json.parseToJsonElement(body).jsonObject
        val guideId = sent.getValue("guide").jsonObject["guideId"]?.jsonPrimitive?.int ?: 0
        val (path, session) = documents.entries.firstOrNull { (path, session) ->
            path.startsWith(GUIDES) && ((session as? JsonObject)?.get("guideDTO") as? JsonObject)
                ?.let { it["guideId"]?.jsonPrimitive?.int ?: 0 } == guideId
        } ?: return 404 to null
        val guide = session.jsonObject.getValue("guideDTO").jsonObject
        val steps = guide["guideSteps"]?.jsonArray.orEmpty().map { it.jsonObject.getValue("guideStepId").jsonPrimitive.int }
        val current = sent.getValue("currentStepId").jsonPrimitive.int
        val completed = guide["completedStepIds"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int }.toMutableList()
        if (sent["guideActionStatus"]?.jsonPrimitive?.content == "COMPLETED" && current !in completed) completed += current

        val at = steps.indexOf(current)
        val next = when (sent.getValue("stepDirection").jsonPrimitive.content) {
            "FORWARD" -> steps.getOrNull(at + 1)
            "BACKWARD" -> steps.getOrNull(at - 1)
            "START" -> steps.firstOrNull()
            "NEXT_INCOMPLETE" -> steps.firstOrNull { it !in completed }
            "GO_TO" -> current.takeIf { it in steps }
            else -> null
        }
        val status = if (next == null) "COMPLETED" else session.jsonObject["onboardingStatus"]?.jsonPrimitive?.content ?: "READY"
        documents[path] = JsonObject(session.jsonObject + mapOf(
            "onboardingStatus" to JsonPrimitive(status),
            "guideDTO" to JsonObject(guide + ("completedStepIds" to JsonArray(completed.map { JsonPrimitive(it) })))
        ))
        return 200 to buildJsonObject {
            put("nextStepStatus", if (next == null) "EXIT" else "STEP_SUCCESS")
            put("nextStepSuccessDTO", buildJsonObject {
                put("guideComplete", steps.all { it in completed })
                put("nextStepId", next ?: current)
            })
        }
    }
}
