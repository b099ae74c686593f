package com.norrino.library.session

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.env.EnvUtils
import com.norrino.library.webservice.WebserviceFactory
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendServer().start()
    private val heard = mutableListOf<String>()
    private val observer = object : SessionObserver {
        override fun sessionCreateSuccess() { heard += "created" }
        override fun sessionCreateFailed(e: RuntimeException?) { heard += "failed" }
        override fun sessionForceWriteSuccess() = Unit
        override fun sessionForceWriteFailed(e: RuntimeException?) = Unit
    }

    /**
     * The manager as the pros app's AppModule makes it; the work that SessionBackgroundThreadPoolImpl (a process-wide
     * singleton holding the first context it is given) runs on its pool, SessionFetchLogic, runs here on the test's thread.
     */
    private val manager: SessionManager = run {
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, backend.host)
        // runCatching lets setup go on when there is no earlier instance to clear or clearing it
        // fails.
        runCatching { SessionManager.getInstance().clearSessionManager() }
        SessionManager.init(context, "pros-agent", 1440, "android.pro.%s", "promobiledroid").also {
            it.setSessionBackgroundOperationService(SessionFetchLogic(context, WebserviceFactory()))
            it.registerObserver(observer)
        }
    }

    @After
    fun stop() = backend.close()

    /**
     * Runs the observer callbacks queued on the main looper.
     */
    private fun awaitHeard() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aLinkWithoutASessionIdCreatesOneFromItsParametersAndKeepsTheServersId() {
        val link = Uri.parse("https://pro.example/leads/7?m=spring_mail&entry_point_id=12&todo_id=99&linkId=L5")

        // true because the link carries no sessionId, so the manager asks the server for one; 42
        // is sent as entityId.
        assertTrue(manager.saveServerSessionFromDeepLink(link, 42, null))
        awaitHeard()

        assertEquals(listOf("created"), heard)
        val session = manager.getSession()
        val sent = backend.get("/resource/session/${session.sessionId}")!!.jsonObject
        assertEquals("spring_mail", sent["affiliateCode"]!!.jsonPrimitive.content)
        assertEquals("12", sent["entryPointId"]!!.jsonPrimitive.content)
        assertEquals("42", sent["entityId"]!!.jsonPrimitive.content)
        assertEquals("pros-agent", sent["clientUseragent"]!!.jsonPrimitive.content)
        assertEquals(99L, session.todoId)
        assertFalse(manager.isDefaultSession())
        // The page is sent form-encoded, so /leads/7 appears in the body as %2Fleads%2F7.
        assertTrue(backend.received.any { it.path == "/resource/session/detail" && it.body.contains("page=%2Fleads%2F7") })
    }

    @Test
    fun aSessionMadeSynchronouslyLogsItsReferralPathAsThePage() {
        manager.createSessionSync(42, "https://pro.example/leads/7")

        assertFalse(manager.isDefaultSession())
        assertTrue(backend.received.any { it.path == "/resource/session/detail" && it.body.contains("page=%2Fleads%2F7") })
    }

    @Test
    fun aLinkThatCarriesASessionIdIsKeptWithoutAskingTheServer() {
        val link = Uri.parse("https://pro.example/home?sessionId=abc123&m=spring_mail")

        // false because the link's sessionId is taken as it is.
        assertFalse(manager.saveServerSessionFromDeepLink(link, 42, null))

        assertEquals("abc123", manager.getSessionId())
        assertEquals("spring_mail", manager.getSession().affiliateCode)
        assertTrue(backend.received.isEmpty())
    }

    @Test
    fun whenTheServerCannotBeReachedTheDefaultSessionStaysAndObserversHearOfIt() {
        backend.close()

        manager.createSessionAsync("https://pro.example/", "promobiledroid", "3", null, 42, null, null)
        awaitHeard()

        assertEquals(listOf("failed"), heard)
        assertTrue(manager.isDefaultSession())
        // The default session id keeps the android.pro. prefix of the "android.pro.%s" pattern
        // given to init.
        assertTrue(manager.getSessionId().startsWith("android.pro."))
    }

    @Test
    fun aSecondLinkStillCreatesASessionWhenNoObserverListens() {
        manager.clearObservers()

        // Both calls return true, so a second create still starts after the first when no observer
        // is registered.
        assertTrue(manager.createSessionAsync("https://pro.example/", "spring_mail", "3", null, 42, null, null))
        assertTrue(manager.createSessionAsync("https://pro.example/", "fall_mail", "4", null, 42, null, null))
    }
}
