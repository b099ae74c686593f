package com.pelvatia.sp.ui.signin

import com.pelvatia.sp.R
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.launch
import com.pelvatia.sp.tapTab
import com.pelvatia.sp.texts
import com.pelvatia.sp.ui.reviews.holdReviews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Signed in with email and password, the user's session is ended elsewhere (a sign-out on another device); the reviews
 * tab's refused call makes the app sign in again with the kept credentials, and the call, retried, lists the reviews.
 */
@Config(application = SpTestApp::class, qualifiers = TALL_PHONE)
class SessionEndedStartTest : SignInStart() {

    @Test
    fun aRefusedCallSignsInAgainAndIsRetried() {
        holdAccount()
        holdReviews()
        app.getSharedPreferences(com.pelvatia.sp.data.DataModule.SHARED_PREFS_NAME, android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("hasSeenOnboarding", true).commit()
        val activity = launch(app)
        signIn(activity)
        awaitView<com.pelvatia.sp.ui.home.HomeView>(activity)
        var seen = -1 // home's own calls answered first
        idleUntil("home's calls") { (backend.received.size == seen).also { seen = backend.received.size; Thread.sleep(300) } }
        val ended = app.store.currentState().session.authToken!!

        with(java.net.URL(backend.baseUrl + "/gateway/platform/v1/logout").openConnection() as java.net.HttpURLConnection) {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"userId":1001}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        val start = backend.received.size
        activity.tapTab(R.id.bottom_nav_reviews)

        idleUntil("the reviews") { "Leaky kitchen faucet" in activity.texts() }
        val calls = backend.received.drop(start)
        // The tab's calls go out with the ended token; the refused reviews call signs in again and is retried
        val refused = calls.indexOfFirst { it.status == 401 && it.spToken == ended && it.path.endsWith("/reviews") }
        val login = calls.withIndex().indexOfFirst { (i, c) -> i > refused && c.path == "/gateway/platform/v1/login" && c.status == 200 }
        val retried = calls.withIndex().indexOfFirst { (i, c) -> i > login && c.method == calls.getOrNull(refused)?.method && c.path == calls.getOrNull(refused)?.path && c.status == 200 }
        assertTrue(calls.joinToString { "${it.method} ${it.path} ${it.status}" }, refused >= 0 && login > refused && retried > login)
        assertNotEquals(ended, app.store.currentState().session.authToken)
        assertTrue(app.store.currentState().session.isLoggedIn)
    }
}
