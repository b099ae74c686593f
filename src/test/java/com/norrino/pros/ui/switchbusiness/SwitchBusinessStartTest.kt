/*
 * Signs a pro in from MainActivity against StartBackend, where the login claims grant access to
 * two businesses, then taps the second business in the picker. It follows the started activities
 * to HomeActivity and opens the ProAppActivity shell. The backend is seeded first with the user,
 * both service providers and the business list, so every request made during sign-in and routing
 * finds an answer. Each untilTrue bridges an asynchronous step, and activities are built in the
 * order the app starts them. The test ends by checking the shell's two header lines and that
 * provider 61's record was requested.
 */
package com.norrino.pros.ui.switchbusiness

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.ui.switchbusiness.view.SwitchBusinessFragment
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A pro with two businesses, which the backend stand-in holds, signs in from the start's carousel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class SwitchBusinessStartTest {

    /**
     * JSON for one business-list entry; name and city are inserted without escaping, so they must
     * not contain quotes. business(61, "Beta Plumbing", "Boulder") gives the entry that the shell
     * later shows as "Beta Plumbing" and "Boulder, CO".
     */
    private fun business(id: Long, name: String, city: String) =
        """{"displayReviewCount":0,"id":$id,"name":"$name","proType":"Leads","statusCode":1,
            "primaryAddress":{"city":{"name":"$city"},"country":{"name":"US"},"region":{"name":"CO"}}}"""

    /** The next activity that [from] starts, of class [wanted], set up. */
    private fun <A : Activity> next(from: Activity, wanted: Class<A>): A {
        var next: Intent? = null
        // getNextStartedActivity removes each intent it returns, so intents for other classes are
        // dropped while this waits for the wanted one.
        untilTrue { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == wanted.name }?.also { next = it } != null }
        // next!! relies on untilTrue returning only after a matching intent has been seen.
        return Robolectric.buildActivity(wanted, next!!).setup().get()
    }

    @Test
    fun theProPicksABusinessFromTheListAndTheShellSaysWhichBusinessItIsIn() {
        // The claims hold two business_access entries, 60 and 61, so the pro signs in to two
        // businesses.
        StartBackend.server.put("/gateway/platform/v1/users/pro60@example.com",
            """{"password":"secret","entityId":60,"claims":{"sub":"user-60","roles":["AngiLeadsAdmin"],"leads":{"sub":"user-60",
               "business_access":[{"id":60,"roles":["AngiLeadsAdmin"]},{"id":61,"roles":["AngiLeadsAdmin"]}]}}}""")
        listOf(60L to "Acme Roofing", 61L to "Beta Plumbing").forEach { (id, name) ->
            StartBackend.server.put("/resource/serviceprovider/$id",
                """{"entityId":$id,"entityHash":"h$id","companyName":"$name","hasSetPassword":true,"ratingCount":"0","compositeRating":"0"}""")
        }
        // Acme Roofing is listed first, so the picker's second row, index 1, is Beta Plumbing.
        StartBackend.server.put("/gateway/office-home/v4/users/current/service_providers",
            """{"sortedBy":"name","serviceProviders":[${business(60, "Acme Roofing", "Denver")},${business(61, "Beta Plumbing", "Boulder")}]}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Sign-in is tapped only once MainViewModel has finished initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<View>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro60@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the button ignores taps in a device's first 2 s
        main.requireViewById<View>(R.id.loginButton).performClick()

        // Signed in to two businesses, the pro picks the second from the list
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // The safe cast yields null while another fragment is primary, so the wait keeps polling
        // until the picker is shown with both rows laid out.
        untilTrue { (host.childFragmentManager.primaryNavigationFragment as? SwitchBusinessFragment)?.view?.let { list(it).childCount } == 2 }
        val list = list(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        list.getChildAt(1).performClick()

        val routing = next(main, RoutingActivity::class.java)
        // The HomeActivity is built only so the chain of started activities completes; its value
        // is not used.
        next(routing, HomeActivity::class.java)
        // The shell is built with no intent, so what it shows comes from the business chosen
        // earlier.
        val shell = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        untilTrue { shell.findViewById<TextView>(R.id.lineOne) != null }
        assertEquals("Beta Plumbing", shell.requireViewById<TextView>(R.id.lineOne).text.toString())
        assertEquals("Boulder, CO", shell.requireViewById<TextView>(R.id.lineTwo).text.toString())
        // Any request to provider 61's path counts, whatever its method.
        assertTrue(StartBackend.server.received.any { it.path == "/resource/serviceprovider/61" })
    }

    private fun list(screen: View): RecyclerView = screen.findViewById(R.id.switchBusinessesRecycler)
}
