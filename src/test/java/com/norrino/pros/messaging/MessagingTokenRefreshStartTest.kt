package com.norrino.pros.messaging

import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsStore
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Messaging's token near its expiry: when the signed-in client says its token is about to expire,
 * a new token is fetched from the conversation service and handed to the client. Once it has expired,
 * a failed fetch is retried.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class MessagingTokenRefreshStartTest {

    private fun tokenRequests() = StartBackend.server.received.count { it.method == "POST" && it.path.endsWith("/token") }

    private fun client(identity: String) = ConversationsStore.clients.firstOrNull { it.myIdentity == identity }

    private fun expiry(token: String) =
        JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).getLong("exp")

    /** Signs pro [id] in from the app's start; answers the messaging client it signed in with. */
    private fun signIn(id: Long): ConversationsClient {
        StartBackend.server.put("/resource/serviceprovider/$id", """{"entityId":$id,"entityHash":"h$id","companyName":"Acme Gutters","hasSetPassword":true}""")
        // Tokens of ten minutes: within the hour before its expiry the app no longer reuses the token it keeps.
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-$id","tokenSeconds":600}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro$id@example.com", id, "h$id")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        untilTrue { client("pro-$id") != null }
        return client("pro-$id")!!
    }

    @Test
    fun aTokenAboutToExpireIsReplacedByOneTheServiceGives() {
        val signedIn = signIn(55)
        val first = signedIn.token
        val requests = tokenRequests()

        signedIn.announceTokenAboutToExpire()
        // The manager updates the token once the client's expiry callbacks have been quiet for its rate limit (30 s).
        val quiet = System.currentTimeMillis() + ConversationsClientManager.RATE_LIMIT_TIME.inWholeMilliseconds
        untilTrue { System.currentTimeMillis() >= quiet }
        untilTrue { signedIn.token != first }
        assertTrue(tokenRequests() > requests)
        assertTrue("${expiry(signedIn.token)} > ${expiry(first)}", expiry(signedIn.token) > expiry(first))
    }

    @Test
    fun anExpiredTokenIsReplacedWhenTheServiceGivesOneOnARetry() {
        val signedIn = signIn(56)
        val first = signedIn.token
        val requests = tokenRequests()
        // The service has no messaging identity for a while: no token (404).
        StartBackend.server.put("/conversation/api/v1/me", """{"tokenSeconds":600}""")

        signedIn.announceTokenExpired()
        val quiet = System.currentTimeMillis() + ConversationsClientManager.RATE_LIMIT_TIME.inWholeMilliseconds
        untilTrue { System.currentTimeMillis() >= quiet }
        // The update and its first retry fail; the next retry comes 5 s later.
        untilTrue { tokenRequests() >= requests + 2 }
        StartBackend.server.put("/conversation/api/v1/me", """{"identity":"pro-56","tokenSeconds":600}""")
        untilTrue { signedIn.token != first }
        assertTrue(tokenRequests() >= requests + 3)
        assertTrue("${expiry(signedIn.token)} > ${expiry(first)}", expiry(signedIn.token) > expiry(first))
    }
}
