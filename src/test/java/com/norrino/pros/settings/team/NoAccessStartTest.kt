/*
 * Checks what the app does when its stored business is one the signed-in user cannot access. The
 * test signs in a user whose access lists only business 88, then writes business 89 into the app's
 * repository as the picked business. It then starts `ProAppActivity`. The shell must start
 * `MainActivity`, where a `NoAccessFragment` shows its title. Its go-to-your-business button must
 * remove that sheet. All steps run in one test, in the order the app needs: sign in and route,
 * then store the business, then start the shell.
 */
package com.norrino.pros.settings.team

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.network.AlRepository
import com.norrino.pros.settings.team.noaccess.NoAccessFragment
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A pro in a business that the sign-in's business access no longer lists: the backend's 403 sends the shell to the business list's no-access sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class NoAccessStartTest {

    @Test
    fun aForbiddenBusinessOpensTheBusinessListWithTheNoAccessSheetWhichGoesToYourBusiness() {
        // The sign-in record grants the admin role on business 88 only; business 89 appears
        // nowhere in it.
        StartBackend.server.put("/gateway/platform/v1/users/pro88@example.com", """{"password":"secret","entityId":88,"claims":{"sub":"user-88","roles":[],"leads":{"sub":"user-88","business_access":[{"id":88,"roles":["AngiLeadsAdmin"]}]}}}""")
        // Both businesses have account records, so the only difference between them is the
        // business access.
        listOf(88L to "Acme Roofing", 89L to "Beta Plumbing").forEach { (id, name) ->
            StartBackend.server.put("/resource/serviceprovider/$id", """{"entityId":$id,"entityHash":"h$id","companyName":"$name","hasSetPassword":true,"ratingCount":"0","compositeRating":"0"}""")
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro88@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // `nextStartedActivity` removes each intent it returns; the loop keeps the one for
        // `RoutingActivity` and drops the rest.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        // Routing must finish starting its next activity before the stored business is overwritten
        // below.
        untilTrue { shadowOf(router).nextStartedActivity != null }
        // The business the device had picked, 89, which this sign-in's business access does not list
        val component = (ApplicationProvider.getApplicationContext<UnifiedApp>() as GeneratedComponentManagerHolder).generatedComponent()
        // The app's dependency component is read by reflection through its private
        // `alRepositoryProvider` field, so the test writes to the repository the app itself reads;
        // if that field is renamed, `getDeclaredField` throws `NoSuchFieldException`.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // `runBlocking` makes sure the store has finished before the shell is built on the next
        // line.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(89, "Beta Plumbing") }

        // Built with no extras, so the shell starts from the stored business rather than a
        // requested destination.
        val shell = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        var list: Intent? = null
        // The shell must start `MainActivity`; its intent is kept and passed on to build that
        // activity.
        untilTrue { shadowOf(shell).nextStartedActivity?.also { list = it }?.component?.className == MainActivity::class.java.name }
        val business = Robolectric.buildActivity(MainActivity::class.java, list).setup().get()
        var sheet: NoAccessFragment? = null
        // The wait needs the fragment found by its tag and its view already created, since the
        // asserts read views from it.
        untilTrue { (business.supportFragmentManager.findFragmentByTag("NoAccessFragment") as? NoAccessFragment)?.takeIf { it.view != null }?.also { sheet = it } != null }
        assertEquals("You no longer have access to this business", sheet!!.requireView().findViewById<TextView>(R.id.title).text.toString())

        sheet!!.requireView().findViewById<View>(R.id.goToYourBusinessButton).performClick()
        // The sheet is gone once no fragment is found under its tag.
        untilTrue { business.supportFragmentManager.findFragmentByTag("NoAccessFragment") == null }
        assertEquals(null, business.supportFragmentManager.findFragmentByTag("NoAccessFragment"))
    }
}
