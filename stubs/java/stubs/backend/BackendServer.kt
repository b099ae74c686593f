// Stands in for the app's REST backend (the hosts behind the Retrofit interfaces under */webservice,
// */network and */api): a small HTTP server on loopback that keeps in memory the JSON it is sent and
// answers from it. Nothing is answered that was not sent to it first.
//
// - PUT of a body (JSON, or a form, kept as an object of its fields) to a path stores it there; POST
//   stores it as a new item under the path (path/1, path/2 ...), the query's fields added when the
//   body is an object or empty. GET of a path answers what is stored there, or else the list of
//   what is stored under it (path + "/..."), or else 404.
// - POST .../application-property/v2/byComponentNames: the properties stored under
//   /resource/proandroid/application-property/v2/ whose componentName is in the posted set.
// - PUT /resource/proandroid/user-attribute/: stored under .../user-attribute/{userId}/{attributeTypeId},
//   so GET .../user-attribute/{userId} lists a user's attributes.
// - POST /resource/proandroid/sp-mobile/version: stored under .../version/{entityId}.
// - Sign-in: accounts are stored at /gateway/platform/v1/users/{username} as
//   {"password": ..., "entityId": ..., "claims": {...}}. POST /gateway/platform/v1/session/login/sp
//   ({username, password}) answers a session whose access token is a JWT of the account's claims
//   (sub, exp added); POST /gateway/platform/v1/session/refreshToken renews it and
//   POST /gateway/platform/v2/session/logout ends it. The older form sign-in
//   POST /resource/security/login/sp/ answers {userName, entityId, entityHash, userTypeId (the account's)}, or 401
//   with a message.
// - A request that carries a bearer token which this server did not sign, or which has expired, is
//   answered 401 (the session endpoints under /gateway/platform/ excepted); so is one whose SP app token
//   (X-ANGI-AuthToken, or the mobile API's X-AL-API-AuthToken) is of a session that SpAccountRoutes ended.
// - A path that the sign-in interceptor rewrote to /v1/business/{userId}/resource/... is read as
//   /resource/...; one whose bearer token's leads claim has a business_access that does not list
//   {userId} is answered 403.
// - The connected-numbers endpoints: ConnectedNumbersRoutes.
// - The conversation service (token, conversations for users): MessagingRoutes.
// - Session creation and client identification (ids and tokens the server makes), and the 409 to a page or
//   event logged under a session it did not make: LibraryRoutes.
// - The pro's leads on/off, which turns the account's matching on or off (REMOVE drops a scheduled pause): LeadsOnOffRoutes.
// - A lead's customer-communication (email) templates: CustomerCommRoutes.
// - A lead's status change, which the pro's stored leads of that service request take: LeadStatusRoutes.
// - A pro accepting or passing on an opportunity, which the tracked opportunity takes: OppLeadOptInRoutes.
// - A lead's appointment confirmed, in the pro's stored leads: ConfirmAppointmentRoutes.
// - The automated messages' opt-in and message, kept as the pro's settings and message: AutomatedMessageRoutes.
// - A signed-in pro's new password, kept as the account's password: SetPasswordRoutes.
// - Account recovery (reset links and their tokens), the onboarding guide's next step and a migrating pro's email: AccountRoutes.
// - The SP app's reviews, unread reviews and review requests: SpReviewRoutes.
// - The SP app's showcases, associates, service areas, advertise requests, user updates and business properties: SpBusinessRoutes.
// - The SP app's payment requests, payment summary, interchange fee and payment settings: SpPaymentRoutes.
// - The SP app's photo uploads to a business's gallery: SpMediaRoutes.
// - A lead credit request, decided by the pro's credit properties and granted requests: CreditRequestRoutes.
// - The pros app's payment requests (request, list, edit, cancel; none is paid): ProPaymentRoutes.
// - Confirm contact info's lead text numbers (assign, enable, disable): ContactConfirmationRoutes.
// - The pro's services offered and coverage area, changed by the tasks and zip codes put: TasksAndGeosRoutes.
// - The SP app's registration (accounts, known businesses, their search, addition and claim): SpRegistrationRoutes.
// - The SP app's sign-in, sign-out, password change, businesses by id, contact preferences, user agreement, deletion: SpAccountRoutes.
// - The pro's profile update, whose sections replace those of the stored profile, and its business logo, a state's license types: ProfileRoutes.
// - The pro's team (account permissions: invite, modify, remove): TeamRoutes.
// - The pro's project photo albums (list, create, edit, delete) and their photos: PhotoAlbumRoutes.
// - The pro's monthly budget update, kept as the pro's spend target: BudgetRoutes.
// - The SP app's leads (find, one lead, name search, read, status, notes, archive, feedback, unread activities): SpLeadRoutes.
// - The SP app's messaging token, a provider's thread with a member and its automated reply: SpMessagingRoutes.
// - The review import's Google accounts, business locations and reviews, and the pro's imported reviews: ReviewImportRoutes.
// - A pro's reply to a review (add, edit), kept as awaiting approval: ReviewRetortRoutes.
// - The availability calendar's blocked days and hours, answered as the pro's events: CalendarRoutes.
// - A pro's open review request, recorded on the customer reference it is for, and closed review requests for leads: ReviewRequestRoutes.
// - A pro accepting a same-day service opportunity, booked on the pro's lead of it: SameDayServiceRoutes.
// - A pro connecting to an instant connect opportunity, refused once another connection to it is held: InstantConnectRoutes.
// - The legacy lead flow's job opportunities and same-day service snoozes and busy dates, kept on the pro's accounts: LeadFlowRoutes.
// - The pro insights' average response times, the pro's own and its metro area's, from the leads answered: ResponseTimeRoutes.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class BackendServer(port: Int = Integer.getInteger("backend.port", 0)) : AutoCloseable {

    /** One request as it was received. */
    data class Received(val method: String, val path: String, val query: String?, val body: String, val status: Int = 0, val spToken: String? = null)

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val documents = ConcurrentHashMap<String, JsonElement>()
    private val sessions = ConcurrentHashMap<String, JsonObject>()
    private val secret = UUID.randomUUID().toString().toByteArray()

    /** Every request, in the order received. */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    /** host:port, as the app's environment setting takes it. */
    val host: String get() = "${http.address.address.hostAddress}:${http.address.port}"
    val baseUrl: String get() = "http://$host"

    init {
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): BackendServer = apply { http.start() }

    override fun close() = http.stop(0)

    /** Stores [json] at [path], as an HTTP PUT of it does. */
    fun put(path: String, json: String) {
        documents[path] = Json.parseToJsonElement(json)
    }

    /** What is stored at [path], or null. */
    fun get(path: String): JsonElement? = documents[path]

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.replace(Regex("^/v1/business/-?\\d+(?=/resource/)"), "")
        val body = exchange.requestBody.readBytes().decodeToString()
        val token = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim().orEmpty()
        val business = Regex("^/v1/business/(-?\\d+)/").find(exchange.requestURI.rawPath)?.groupValues?.get(1)
        val spToken = exchange.requestHeaders.getFirst("X-ANGI-AuthToken") ?: exchange.requestHeaders.getFirst("X-AL-API-AuthToken")
        val (status, answer) = if (token.isNotEmpty() && !path.startsWith("/gateway/platform/") && !accepts(token)) 401 to null
        else if (!path.startsWith("/gateway/platform/") && SpAccountRoutes.ended(spToken)) 401 to null
        else if (business != null && token.isNotEmpty() && businessAccess(token)?.contains(business) == false) 403 to null else try {
            route(method, path, body, exchange.requestHeaders.getFirst("Content-Type"), exchange.requestURI.rawQuery)
        } catch (e: Exception) {
            400 to null
        }
        // Recorded once handled, so that what a test finds received has taken effect
        received += Received(method, path, exchange.requestURI.rawQuery, body, status, spToken)
        val bytes = answer?.toString()?.toByteArray()
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1L)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private fun route(method: String, path: String, body: String, contentType: String?, query: String?): Pair<Int, JsonElement?> = when {
        ConnectedNumbersRoutes.handles(path) -> ConnectedNumbersRoutes.route(documents, method, path, body, query)
        MessagingRoutes.handles(method, path) -> MessagingRoutes.route(documents, method, path, body, query)
        LibraryRoutes.handles(method, path) -> LibraryRoutes.route(documents, path, body)
        LibraryRoutes.unknownSession(documents, method, path, body, query) -> 409 to null
        LeadsOnOffRoutes.handles(method, path) -> LeadsOnOffRoutes.route(documents, path, body)
        CustomerCommRoutes.handles(method, path) -> CustomerCommRoutes.route(documents, path)
        LeadStatusRoutes.handles(method, path) -> LeadStatusRoutes.route(documents, path, body)
        OppLeadOptInRoutes.handles(method, path) -> OppLeadOptInRoutes.route(documents, path, query)
        ConfirmAppointmentRoutes.handles(method, path) -> ConfirmAppointmentRoutes.route(documents, path, body)
        AutomatedMessageRoutes.handles(method, path) -> AutomatedMessageRoutes.route(documents, path, body, query)
        SetPasswordRoutes.handles(method, path) -> SetPasswordRoutes.route(documents, body)
        AccountRoutes.handles(method, path) -> AccountRoutes.route(documents, path, body)
        SpReviewRoutes.handles(method, path) -> SpReviewRoutes.route(documents, method, path, body, query)
        SpBusinessRoutes.handles(method, path) -> SpBusinessRoutes.route(documents, method, path, body, query)
        SpPaymentRoutes.handles(method, path) -> SpPaymentRoutes.route(documents, method, path, body, query)
        SpMediaRoutes.handles(method, path) -> SpMediaRoutes.route(documents, method, path, body, baseUrl)
        CreditRequestRoutes.handles(method, path) -> CreditRequestRoutes.route(documents, body)
        ProPaymentRoutes.handles(method, path) -> ProPaymentRoutes.route(documents, method, path, body, query)
        ContactConfirmationRoutes.handles(method, path) -> ContactConfirmationRoutes.route(documents, path, body)
        TasksAndGeosRoutes.handles(method, path) -> TasksAndGeosRoutes.route(documents, path, body)
        SpRegistrationRoutes.handles(method, path) -> SpRegistrationRoutes.route(documents, path, body, query)
        SpAccountRoutes.handles(method, path) -> SpAccountRoutes.route(documents, path, body, query)
        ProfileRoutes.handles(method, path) -> ProfileRoutes.route(documents, path, body, query, baseUrl)
        TeamRoutes.handles(method, path) -> TeamRoutes.route(documents, method, path, body)
        PhotoAlbumRoutes.handles(method, path) -> PhotoAlbumRoutes.route(documents, method, path, body)
        BudgetRoutes.handles(method, path) -> BudgetRoutes.route(documents, path, body)
        SpLeadRoutes.handles(path) -> SpLeadRoutes.route(documents, path, body, query)
        SpMessagingRoutes.handles(method, path) -> SpMessagingRoutes.route(documents, path, body, query)
        ReviewImportRoutes.handles(path) -> ReviewImportRoutes.route(documents, method, path, query)
        ReviewRetortRoutes.handles(method, path) -> ReviewRetortRoutes.route(documents, method, path, body)
        CalendarRoutes.handles(path) -> CalendarRoutes.route(documents, method, path, body, query)
        ReviewRequestRoutes.handles(method, path) -> ReviewRequestRoutes.route(documents, path, body)
        SameDayServiceRoutes.handles(method, path) -> SameDayServiceRoutes.route(documents, path, body)
        InstantConnectRoutes.handles(method, path) -> InstantConnectRoutes.route(documents, path, body)
        LeadFlowRoutes.handles(method, path) -> LeadFlowRoutes.route(documents, path, body)
        ResponseTimeRoutes.handles(method, path) -> ResponseTimeRoutes.route(documents, path, query)
        method == "POST" && path.endsWith("/application-property/v2/byComponentNames") -> {
            val names = Json.parseToJsonElement(body).jsonArray.map { it.jsonPrimitive.content }.toSet()
            200 to JsonArray(under(path.removeSuffix("byComponentNames")).filter {
                it.jsonObject["componentName"]?.jsonPrimitive?.content in names
            })
        }
        method == "PUT" && path == "/resource/proandroid/user-attribute/" -> {
            val attribute = Json.parseToJsonElement(body).jsonObject
            documents[path + attribute.getValue("userId").jsonPrimitive.long + "/" +
                attribute.getValue("attributeTypeId").jsonPrimitive.content] = attribute
            204 to null
        }
        method == "POST" && path == "/resource/proandroid/sp-mobile/version" -> {
            val version = Json.parseToJsonElement(body).jsonObject
            documents[path + "/" + version.getValue("entityId").jsonPrimitive.long] = version
            204 to null
        }
        method == "POST" && path == "/gateway/platform/v1/session/login/sp" -> {
            val credentials = Json.parseToJsonElement(body).jsonObject
            signIn(credentials.getValue("username").jsonPrimitive.content, credentials.getValue("password").jsonPrimitive.content)
                ?.let { 200 to session(it) } ?: (401 to null)
        }
        method == "POST" && path == "/gateway/platform/v1/session/refreshToken" -> {
            sessions.remove(Json.parseToJsonElement(body).jsonObject.getValue("refresh_token").jsonPrimitive.content)
                ?.let { 200 to session(it) } ?: (401 to null)
        }
        method == "POST" && path == "/gateway/platform/v2/session/logout" -> {
            sessions.remove(Json.parseToJsonElement(body).jsonObject.getValue("refresh_token").jsonPrimitive.content)
            204 to null
        }
        method == "POST" && path == "/resource/security/login/sp/" -> {
            val form = fields(body)
            val username = form["username"].orEmpty()
            signIn(username, form["password"].orEmpty())?.let { account ->
                200 to buildJsonObject {
                    put("userName", username)
                    put("entityId", account["entityId"] ?: JsonPrimitive(0))
                    put("entityHash", UUID.randomUUID().toString())
                    account["userTypeId"]?.let { put("userTypeId", it) }
                }
            } ?: (401 to buildJsonObject { put("message", "Invalid username or password") })
        }
        method == "PUT" -> {
            documents[path] = parse(body, contentType)
            200 to documents[path]
        }
        method == "POST" -> {
            val sent = parse(body, contentType)
            val item = if (sent is JsonObject) JsonObject(fields(query.orEmpty()).mapValues { JsonPrimitive(it.value) } + sent) else sent
            synchronized(documents) { documents["${path.removeSuffix("/")}/${under(path).size + 1}"] = item }
            200 to item
        }
        method == "GET" -> documents[path]?.let { 200 to it }
            ?: under(path).takeIf { it.isNotEmpty() }?.let { 200 to JsonArray(it) }
            ?: (404 to null)
        method == "DELETE" -> (if (documents.remove(path) != null) 204 else 404) to null
        else -> 405 to null
    }

    private fun parse(body: String, contentType: String?): JsonElement = when {
        contentType.orEmpty().startsWith("application/x-www-form-urlencoded") ->
            JsonObject(fields(body).mapValues { JsonPrimitive(it.value) })
        body.isBlank() -> JsonObject(emptyMap())
        else -> Json.parseToJsonElement(body)
    }

    private fun fields(form: String): Map<String, String> = form.split("&").filter { it.isNotEmpty() }.associate {
        val (key, value) = (it.split("=", limit = 2) + "").take(2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun under(path: String): List<JsonElement> {
        val prefix = path.removeSuffix("/") + "/"
        return documents.entries.filter { it.key.startsWith(prefix) }.sortedBy { it.key }.map { it.value }
    }

    /** The account stored for [username] when [password] is its password. */
    private fun signIn(username: String, password: String): JsonObject? =
        (documents["/gateway/platform/v1/users/$username"] as? JsonObject)
            ?.takeIf { it["password"]?.jsonPrimitive?.content == password }
            ?.let { JsonObject(it + ("username" to JsonPrimitive(username))) }

    /** A new session for [account]: its tokens, the refresh token kept to renew or end it. */
    private fun session(account: JsonObject): JsonObject {
        val username = account.getValue("username").jsonPrimitive.content
        val expiresIn = 3600
        val refreshToken = UUID.randomUUID().toString()
        sessions[refreshToken] = account
        val claims = JsonObject(
            (account["claims"] as? JsonObject).orEmpty() +
                mapOf(
                    "sub" to ((account["claims"] as? JsonObject)?.get("sub") ?: JsonPrimitive(username)),
                    "exp" to JsonPrimitive(System.currentTimeMillis() / 1000 + expiresIn)
                )
        )
        return buildJsonObject {
            put("access_token", jwt(claims))
            put("expires_in", expiresIn)
            put("refresh_expires_in", expiresIn * 24)
            put("refresh_token", refreshToken)
            put("token_type", "Bearer")
            put("id_token", jwt(JsonObject(mapOf("sub" to claims.getValue("sub")))))
            put("not-before-policy", 0)
            put("session_state", UUID.randomUUID().toString())
            put("scope", "openid")
        }
    }

    private fun jwt(claims: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val unsigned = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray())
        return unsigned + "." + signature(unsigned)
    }

    private fun signature(unsigned: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(unsigned.toByteArray()))
    }

    /** Whether [token] is a JWT that this server signed and that has not expired. */
    private fun accepts(token: String): Boolean = runCatching {
        val unsigned = token.substringBeforeLast('.')
        signature(unsigned) == token.substringAfterLast('.') && claims(token).getValue("exp").jsonPrimitive.long > System.currentTimeMillis() / 1000
    }.getOrDefault(false)

    private fun claims(token: String): JsonObject =
        Json.parseToJsonElement(Base64.getUrlDecoder().decode(token.substringBeforeLast('.').substringAfter('.')).decodeToString()).jsonObject

    /** The business ids that [token]'s leads claim lists in business_access, or null when it has none. */
    private fun businessAccess(token: String): List<String>? = runCatching {
        claims(token)["leads"]?.jsonObject?.get("business_access")?.jsonArray?.map { it.jsonObject.getValue("id").jsonPrimitive.content }
    }.getOrNull()

    companion object {
        /** Runs the server until the process ends, printing its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: Integer.getInteger("backend.port", 0)).start()
            println(server.baseUrl)
        }
    }
}
