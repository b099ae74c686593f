/*
 * Runs the started app under Robolectric against a stub backend and checks services taken from the
 * app's own Hilt component or from ManagerFactory. The shared sign-in drives the real login
 * screens. It seeds the stub user and business records, waits for MainActivity's view model to
 * finish starting and fills the login form. It then follows the started intents to RoutingActivity
 * and then to HomeActivity. Four of the six tests sign in first, because the services they use
 * work against that session; the stream crypto and coach mark tests skip it. Results that arrive
 * later are checked through conditions passed to untilTrue.
 */
package com.norrino.pros.utility.business

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.content.ComponentName
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.LeadCallerViewDelegate
import com.norrino.sharedcomponents.DefaultPhoneProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import android.provider.ContactsContract
import com.norrino.pros.contactsmanager.LeadContactExporter_Factory
import com.norrino.sharedcomponents.crypto.StreamCrypto
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import com.norrino.pros.logging.ProEventLogger
import android.widget.FrameLayout
import com.norrino.pros.utilities.CoachMark
import com.norrino.pros.utilities.CoachMarkManager
import com.norrino.library.env.EnvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A start and its infrastructure: business switcher, stream crypto and event logger (as the singleton component provides them), lead caller, contacts export and coach marks (as ManagerFactory, the exporter factory and the screens give them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class BusinessSwitcherStartTest {

    /**
     * Reads a provider field of the Hilt-generated component by reflection and returns what that
     * provider gives, so a test gets the object as the app's own graph builds it. The field name
     * must match the generated component's field exactly, e.g. businessSwitcherProvider; a name
     * with no such field makes getDeclaredField throw NoSuchFieldException.
     */
    private fun <T> singleton(field: String): T {
        // The cast only holds when the test application holds a generated Hilt component;
        // otherwise it throws ClassCastException.
        val component = (ApplicationProvider.getApplicationContext<RobolectricUnifiedApp>() as GeneratedComponentManagerHolder).generatedComponent()
        // The cast to Provider<T> can't be checked at run time, so a wrong T only fails where the
        // caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return (component.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(component) as Provider<T>).get()
    }

    private fun signIn() {
        // Seeds the user record the login reads, whose claims give business 42 an admin role, and
        // the service provider record for entity 42. Both must be in place before the login button
        // is clicked.
        StartBackend.server.put(
            "/gateway/platform/v1/users/pro@example.com",
            """{"password":"secret","entityId":42,"claims":{"sub":"user-42","roles":[],"leads":{"sub":"user-42","business_access":[{"id":42,"roles":["AngiLeadsAdmin"]}]}}}"""
        )
        StartBackend.server.put("/resource/serviceprovider/42", """{"entityId":42,"entityHash":"h42","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is only clicked once the main view model has stopped initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The login form appears some time after the click, so its fields are looked up only once
        // the username field exists.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        // Lets pending main-thread work run for two seconds of looper time before login is
        // clicked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Pops started intents until one targets RoutingActivity, and keeps that intent so the
        // activity can be built with the same intent and its extras.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        // Sign-in counts as complete once routing starts HomeActivity.
        untilTrue { shadowOf(router).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
    }

    @Test
    fun anInaccessibleBusinessIsRefusedTheCurrentOneKeepsTheSessionAndASoftLogoutEndsIt() {
        signIn()
        val switcher = singleton<BusinessSwitcher>("businessSwitcherProvider")
        val spInfoManager = singleton<SpInfoManager>("spInfoManagerProvider")
        // The current user's business list holds only business 42, so a switch to 7 must be
        // refused while a switch to 42 goes through.
        StartBackend.server.put("/gateway/office-home/v4/users/current/service_providers", """{"sortedBy":"name","serviceProviders":[
            {"displayReviewCount":0,"id":42,"name":"Acme Roofing","proType":"pro","statusCode":1}]}""")

        var refused: Result<Any>? = null
        // first() takes only the first emission of the switch flow; the result lands in a var that
        // the following wait reads.
        GlobalScope.launch { refused = switcher.switchBusiness(7).first() }
        untilTrue { refused != null }
        assertEquals("Entity not accessible", refused!!.exceptionOrNull()?.message)

        var switched: Result<Any>? = null
        GlobalScope.launch { switched = switcher.switchBusiness(42).first() }
        untilTrue { switched != null }
        assertTrue(switched!!.isSuccess)
        // Switching to the business already in use keeps the session signed in.
        assertTrue(spInfoManager.isLoggedIn())

        // The logout flow is collected to its end, and the test then waits until the session
        // reports signed out.
        GlobalScope.launch { switcher.softLogoutUser().collect {} }
        untilTrue { !spInfoManager.isLoggedIn() }
        assertFalse(spInfoManager.isLoggedIn())
    }

    @Test
    fun callingALeadWithOneUntrackedNumberNotesTheCallOnTheLeadAndStartsIt() {
        signIn()
        // Registers an activity that answers ACTION_DIAL for tel: URIs in the default category, so
        // the lead caller finds a phone app to start.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(ApplicationProvider.getApplicationContext<RobolectricUnifiedApp>().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val caller = ManagerFactory.getInstance().getLeadCaller(DefaultPhoneProvider(screen.get()))
        screen.start().resume()
        // The lead has a single day number and is marked as called. Every delegate callback except
        // onCallStarted does nothing, so the test only passes if the flow reaches onCallStarted
        // with this number.
        val lead = SpLead().apply {
            serviceRequestId = 77; consumerFirstName = "Bo"; consumerLastName = "Li"
            unformattedConsumerDayPhoneNumber = "5551234"; markedAsCalled = true
        }
        var started = false
        caller.startCallLeadFlow(lead, object : LeadCallerViewDelegate {
            override fun showConsumerNumberSelector(phoneNumbers: List<com.norrino.pros.data.PhoneNumber>, onSelected: (com.norrino.pros.data.PhoneNumber) -> Unit) = Unit
            override fun showNoConsumerNumbersError() = Unit
            override fun promptForProPhoneNumber(onSave: (String) -> Unit, onCancel: () -> Unit) = Unit
            override fun onCallStarted() { started = true }
        }, CompositeDisposable(), DefaultSchedulerProvider())

        // started is checked right after startCallLeadFlow returns, so onCallStarted must run
        // within that call and not later.
        assertTrue(started)
        // The note is posted after the call starts. The test waits for a POST to lead 77's addNote
        // under business 42, then reads the form-encoded subject, where %20 stands for each space
        // in "Called Bo Li".
        untilTrue { StartBackend.server.received.any { it.method == "POST" && it.path.startsWith("/resource/serviceprovider/42/lead/77/addNote") } }
        val note = StartBackend.server.received.last { it.path.contains("/lead/77/addNote") }.body
        assertTrue(note, note.contains("noteSubject=Called%20Bo%20Li"))
    }

    @Test
    fun aLeadSavedToContactsPrefillsItsNameAndEachNumberWithItsType() {
        signIn()
        // One number of each kind is given, so the intent must fill the primary, secondary and
        // tertiary phone slots.
        val lead = SpLead().apply {
            consumerFirstName = "Bo"; consumerLastName = "Li"; unformattedConsumerDayPhoneNumber = "5551234"
            unformattedConsumerEveningPhoneNumber = "5555678"; unformattedConsumerMobileNumber = "5559012"
        }
        val factory = ManagerFactory.getInstance()
        // The exporter is built through its generated factory from the app context and
        // ManagerFactory's lead details manager.
        val exporter = LeadContactExporter_Factory.newInstance(ApplicationProvider.getApplicationContext(), factory.leadDetailsManager)
        // Both the contacts manager's intent and the exporter's intent must meet the same checks.
        // The name joins first and last with a space, the day number is home, the evening number
        // is other and the mobile number is mobile.
        for (insert in listOf(factory.contactsManager.insertContact(lead), exporter.buildInsertContactIntent(lead))) {
            assertEquals(Intent.ACTION_INSERT, insert.action)
            assertEquals("Bo Li", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
            assertEquals("5551234", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
            // -1 as the default makes a missing type extra fail, since -1 matches no phone type
            // constant.
            assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_HOME, insert.getIntExtra(ContactsContract.Intents.Insert.PHONE_TYPE, -1))
            assertEquals("5555678", insert.getStringExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE))
            assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER, insert.getIntExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, -1))
            assertEquals("5559012", insert.getStringExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE))
            assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, insert.getIntExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, -1))
        }
    }

    @Test
    fun theStartsStreamCryptoSealsBytesThatOnlyItOpens() {
        // Needs no sign-in, because the crypto comes straight from the component.
        val crypto = singleton<StreamCrypto>("streamCryptoImplProvider")
        val sealed = ByteArrayOutputStream().also { crypto.encrypt("plain-secret-123".toByteArray(), it) }.toByteArray()
        // ISO-8859-1 maps each byte to one char, so this check covers any byte sequence in the
        // sealed output.
        assertFalse(String(sealed, Charsets.ISO_8859_1).contains("plain-secret-123"))
        // Opening the sealed bytes from a stream must give back the original text.
        assertEquals("plain-secret-123", String(crypto.decrypt(ByteArrayInputStream(sealed))))
    }

    @Test
    fun anEventLoggedByTheProEventLoggerReachesTheSessionDetailLogWithItsFirstValue() {
        signIn()
        // The map's first value is null, and the query below expects 5. The value sent is
        // therefore the first non-null one, here the leadId.
        singleton<ProEventLogger>("proEventLoggerProvider").event("Lead Viewed", mapOf("skipped" to null, "leadId" to 5))
        // The query is URL-decoded before matching, so the space in the event name compares as a
        // plain space.
        untilTrue { StartBackend.server.received.any { it.path == "/resource/session/detail/event" && "Lead Viewed" in java.net.URLDecoder.decode(it.query, "UTF-8") } }
        val query = java.net.URLDecoder.decode(StartBackend.server.received.last { it.path == "/resource/session/detail/event" }.query, "UTF-8")
        // The trailing & requires another parameter right after eventValue, so the value must be
        // exactly 5 and not, say, 50.
        assertTrue(query, query.contains("eventTypeIdDescription=Lead Viewed&eventValue=5&"))
    }

    @Test
    fun aCoachMarkSetSeenIsNoLongerShown() {
        val factory = ManagerFactory.getInstance()
        // Built directly from ManagerFactory's parts, with two plain FrameLayouts and a null
        // argument; no sign-in is needed.
        val coaches = CoachMarkManager(FrameLayout(factory.app), FrameLayout(factory.app), factory.oldApplicationSharedPrefs, null, factory.eventLogger,
            DefaultSchedulerProvider(), factory.versionComparator, factory.appPropertyManager, EnvUtils.getVersionName(factory.app))
        // The mark is shown at first. After setCoachMarkSeen, the same manager reports that it
        // should not be shown.
        assertTrue(coaches.shouldShowCoachMark(CoachMark.UserDismissedServiceLocationsCoachMark))
        coaches.setCoachMarkSeen(CoachMark.UserDismissedServiceLocationsCoachMark)
        assertFalse(coaches.shouldShowCoachMark(CoachMark.UserDismissedServiceLocationsCoachMark))
    }
}
