/*
 * Checks that the SP app, started with no saved session, lands on the registration launch screen
 * in both the store and the view tree. The file also holds the launch helper that the start tests
 * share, which opens the manifest's launcher activity like a home screen does, and views, which
 * lists a view and all of its descendants.
 */
package com.pelvatia.sp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.ui.registration.RegistrationLaunchScreen
import com.pelvatia.sp.ui.registration.RegistrationLaunchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(SPTestRunner::class)
@Config(application = SpTestApp::class)
class NewUserStartTest {

    @Test
    fun newUserSeesTheRegistrationLaunchScreen() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()

        val activity = launch(app)

        // Navigation is checked in the root state first, then in the views actually attached to
        // the window.
        assertEquals(RegistrationLaunchScreen, app.store.currentState().rootNavigation.top.key)
        assertTrue(views(activity.window.decorView).any { it is RegistrationLaunchView })
    }
}

/** Starts the activity the manifest marks LAUNCHER, as the launcher does. */
internal fun launch(app: SPApp): Activity {
    // The !! fails the test if the manifest declares no launcher activity for the package.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<out Activity>
    // setup() runs create, start and resume; the main looper is then idled so that work posted at
    // startup has run.
    return Robolectric.buildActivity(type, intent).setup().get().also { ShadowLooper.idleMainLooper() }
}

/**
 * A pre-order walk: the view comes first, then each child's subtree in index order; a leaf gives
 * just itself.
 */
internal fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
