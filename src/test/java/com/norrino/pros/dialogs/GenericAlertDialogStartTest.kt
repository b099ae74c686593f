/*
 * Drives MainActivity through a failed sign-in against StartBackend and checks the
 * GenericAlertDialog that follows. The backend holds the user with one password, and the test
 * types another and taps login. It then finds the alert among the child fragments of the nav
 * host's primary fragment, which is the sign-in screen. It checks that the alert can't be
 * cancelled, that its positive button dismisses it and removes its fragment, and that the activity
 * and the sign-in screen stay up afterwards.
 */
package com.norrino.pros.dialogs

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The shared alert of a failed sign-in: shown over the sign-in screen, closed by its button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class GenericAlertDialogStartTest {

    @Test
    fun aWrongPasswordShowsTheAlertWhoseButtonClosesItAndLeavesTheSignInOpen() {
        // The user record holds the password "secret", while the test types "wrong" below, so this
        // sign-in has to fail.
        StartBackend.server.put(
            "/gateway/platform/v1/users/pro@example.com",
            """{"password":"secret","entityId":42,"claims":{"sub":"user-42","roles":[],"leads":{"sub":"user-42","business_access":[{"id":42,"roles":["AngiLeadsAdmin"]}]}}}"""
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is tapped only after MainViewModel reports that it is no longer
        // initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The username field exists only once the sign-in screen has been shown after the tap.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("wrong")
        // As the other sign-in tests note, the login button ignores taps in a device's first 2 s,
        // so the looper is moved past that window first.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.requireViewById<View>(R.id.loginButton).performClick()

        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // The alert is shown by the sign-in fragment, so it is looked up in that fragment's child
        // fragment manager, not in the activity's.
        val login: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        var alert: GenericAlertDialog? = null
        // The found dialog is captured inside the condition, so it is kept for later once it
        // appears.
        untilTrue { login.childFragmentManager.fragments.filterIsInstance<GenericAlertDialog>().firstOrNull()?.also { alert = it } != null }
        val dialog = alert!!.dialog as androidx.appcompat.app.AlertDialog
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isShowing)
        // The fragment itself must be gone, not just its dialog hidden.
        assertNull(login.childFragmentManager.fragments.firstOrNull { it is GenericAlertDialog })
        assertFalse(main.isFinishing)
        assertTrue(login.isResumed)
    }
}
