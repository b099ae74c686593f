/*
 * Checks that SignedInSpTestApp's saved session signs the app in on launch, so the session's email
 * is SignedInSpTestApp.EMAIL, Home is on top of the root navigation, and a HomeView is in the
 * window.
 */
package com.pelvatia.sp

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.ui.home.HomeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class)
class SignedInStartTest {

    @Test
    fun signedInUserReachesHome() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()

        val activity = launch(app)

        // The email comes from the saved session that SignedInSpTestApp returns from savedSession.
        assertEquals(SignedInSpTestApp.EMAIL, app.sessionStore.email)
        assertEquals(HomeScreen, app.store.currentState().rootNavigation.top.key)
        assertTrue(views(activity.window.decorView).any { it is HomeView })
    }
}
