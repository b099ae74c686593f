/*
 * Drives the automated reply to new leads from end to end. Before each test, signIn signs in pro
 * 47, stores the business as the selected company and lets routing run; openAutomations then puts
 * templates and an opted-out setting on the backend, opens the app shell and clicks through the
 * intro dialog to the inbox's automations tab. The tests check saves by reading back what the
 * screens wrote to the backend paths. One opts in and picks the second template, one feeds an
 * empty template list and watches for an IndexOutOfBoundsException reaching the thread's handler,
 * and one writes a custom message and checks the greeting put around it.
 */
package com.norrino.pros.messaging.automatedmessages

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.messaging.inbox.view.InboxFragmentContainer
import com.norrino.pros.network.AlRepository
import com.norrino.pros.untilTrue
import com.norrino.sharedcomponents.automatedmessages.AutomationsIntroDialogFragment.Companion.DialogType
import com.norrino.sharedcomponents.automatedmessages.AutomationsTemplateChooserBottomSheet
import com.norrino.sharedcomponents.automatedmessages.AutomationsWriteYourOwnBottomSheet
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The signed-in pro's automated reply to new leads (on or off, a template, or their own message), reached from the automations intro dialog, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class AutomationsStartTest {

    /**
     * Prefix of every automations endpoint used here: v1 serves templates and settings, v2 holds
     * the saved message.
     */
    private val path = "/resource/proandroid/angie-consumer/messagecenter"

    /**
     * Runs before each test, so openAutomations always starts from a signed-in pro with a stored
     * company.
     */
    @Before
    fun signIn() {
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        // The business the session picked, as the business switcher stores it
        val component = (ApplicationProvider.getApplicationContext<UnifiedApp>() as GeneratedComponentManagerHolder).generatedComponent()
        // The repository is reached through the Hilt-generated component's private provider field
        // by reflection, so this lookup depends on that field keeping the name
        // alRepositoryProvider.
        val alRepository = component.javaClass.getDeclaredField("alRepositoryProvider").apply { isAccessible = true }.get(component) as Provider<*>
        // storeUserCompany runs inside runBlocking, so the company is stored before routing starts
        // and reads it.
        runBlocking { (alRepository.get() as AlRepository).storeUserCompany(47, "Acme Roofing") }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Only the fact that routing started its next activity matters here; that intent is taken
        // and not used.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
    }

    /**
     * The app shell's navigation host, by its container id.
     */
    private fun ProAppActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment

    /**
     * The fragment the nav host currently shows, or null until navigation has settled.
     */
    private fun ProAppActivity.shown(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    /** Opens the shell, and from the automations intro dialog ("try it now") the inbox's automations tab. */
    private fun openAutomations(templates: String = """{"templates":[
            {"id":1,"title":"Friendly","text":"Hi {user_first_name}, thanks for reaching out!","messageTypeId":1},
            {"id":2,"title":"Brief","text":"Thanks {user_first_name}, I will call you today.","messageTypeId":1}]}"""): LeadsAutomationsFragment {
        // Both endpoints are filled before the shell starts, so the tab's first load sees them;
        // the setting starts with optedIn false.
        StartBackend.server.put("$path/v1/automated-message/templates", templates)
        StartBackend.server.put("$path/v1/automated-message/settings/47",
            """{"settings":[{"id":1,"serviceProviderId":47,"leadType":"leads","messageTypeId":1,"optedIn":false}]}""")
        // The shell is started directly with a plain intent rather than from the intent routing
        // queued.
        val app = Robolectric.buildActivity(ProAppActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)).setup().get()
        untilTrue { app.shown() != null }

        val intro = LeadsAutomationsIntroDialogFragment.newInstance(DialogType.INTRO)
        // The dialog is shown on the nav host's child manager, the same manager the shown fragment
        // lives in.
        intro.show(app.navHost().childFragmentManager, "intro")
        untilTrue { intro.dialog?.isShowing == true }
        // "Try it now" is what switches the container to its automations tab.
        intro.requireDialog().requireViewById<View>(R.id.try_it_now_button).performClick()
        val tabs = { app.shown()?.view?.findViewById<TabLayout>(R.id.messages_automations_tabs) }
        untilTrue { tabs()?.selectedTabPosition == InboxFragmentContainer.AUTOMATIONS_TAB_POSITION }
        // The automations fragment lives in the shown container's child manager under its own tag.
        val automations = app.shown()!!.childFragmentManager.findFragmentByTag(LeadsAutomationsFragment.tag()) as LeadsAutomationsFragment
        // The switch container becoming visible marks that the settings have loaded, not just that
        // the fragment exists.
        untilTrue { automations.isVisible && automations.requireView().requireViewById<View>(R.id.switch_container).visibility == View.VISIBLE }
        assertTrue(automations.isVisible)
        return automations
    }

    @Test
    fun theIntroLeadsToTheAutomationsTabWhereTheProOptsInAndPicksATemplate() {
        val automations = openAutomations()
        val view = automations.requireView()

        // Opting in: the stand-in keeps the setting, and the tab shows what it now holds
        val switch = view.requireViewById<CompoundButton>(R.id.automation_on_off_switch)
        // Unchecked because the settings put in openAutomations hold optedIn false.
        assertEquals(false, switch.isChecked)
        switch.performClick()
        val settings = { StartBackend.server.get("$path/v1/automated-message/settings/47")!!.jsonObject["settings"].toString() }
        // Waits for three things at once: the backend holding the new setting, the view model no
        // longer loading, and the switch reflecting the stored value.
        untilTrue { settings().contains("\"optedIn\":true") && !automations.viewModel.uiState.value.isLoading && switch.isChecked }
        assertTrue(settings(), settings().contains("\"optedIn\":true"))
        assertTrue(switch.isChecked)

        // Picking the second template in the chooser and saving it
        view.requireViewById<View>(R.id.change_template_button).performClick()
        untilTrue { automations.childFragmentManager.findFragmentByTag(AutomationsTemplateChooserBottomSheet.TAG)?.view != null }
        val chooser = automations.childFragmentManager.findFragmentByTag(AutomationsTemplateChooserBottomSheet.TAG)!!.requireView()
        // Index 1 selects the second template, "Brief", whose id is 2.
        chooser.requireViewById<Spinner>(R.id.template_selector_spinner).setSelection(1)
        untilTrue { chooser.requireViewById<TextView>(R.id.template_text).text.startsWith("Thanks") }
        // The chooser fills the placeholder for display: "Thanks {user_first_name}, ..." becomes
        // "Thanks Customer Name, ...".
        assertEquals("Thanks Customer Name, I will call you today.", chooser.requireViewById<TextView>(R.id.template_text).text.toString())
        chooser.requireViewById<View>(R.id.save_button).performClick()
        val message = { StartBackend.server.get("$path/v2/automated-message/47")?.jsonObject }
        // The saved template id is read as text via jsonPrimitive.content, hence "2" rather than
        // 2.
        untilTrue { message()?.get("automatedMessageTemplateId")?.jsonPrimitive?.content == "2" && view.requireViewById<TextView>(R.id.template_text).text.startsWith("Thanks") }
        assertEquals("2", message()!!["automatedMessageTemplateId"]!!.jsonPrimitive.content)
        // The backend keeps the template text with its placeholder; only the screen substitutes
        // "Customer Name".
        assertEquals("Thanks {user_first_name}, I will call you today.", message()!!["text"]!!.jsonPrimitive.content)
        assertEquals("Thanks Customer Name, I will call you today.", view.requireViewById<TextView>(R.id.template_text).text.toString())
    }

    @Test
    fun withNoTemplatesTheTabOpensWithoutACrash() {
        // A coroutine's uncaught failure goes to the main thread's handler, which on a device ends the app
        val crashes = CopyOnWriteArrayList<Throwable>()
        // The current handler is kept so the finally block can put it back for later tests.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Only IndexOutOfBoundsException is collected; this handler drops any other throwable it
        // receives.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> if (e is IndexOutOfBoundsException) crashes += e }
        try {
            // An empty template list is the case in which picking a template could index past the
            // end.
            val automations = openAutomations("""{"templates":[]}""")
            // Once the (empty) list is in, the tab picks its template
            val end = System.currentTimeMillis() + 3_000
            untilTrue { crashes.isNotEmpty() || System.currentTimeMillis() > end }
            // Comparing with an empty list prints any caught exceptions in the failure message.
            assertEquals(emptyList<Throwable>(), crashes.toList())
            assertTrue(automations.isVisible)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun theProWritesTheirOwnMessagePreviewsItWithItsGreetingAndSavesIt() {
        val automations = openAutomations()
        val view = automations.requireView()

        // Opens the write-your-own sheet in the automations fragment's child manager.
        view.requireViewById<View>(R.id.write_your_own_button_short).performClick()
        untilTrue { automations.childFragmentManager.findFragmentByTag(AutomationsWriteYourOwnBottomSheet.TAG)?.view != null }
        val sheet = automations.childFragmentManager.findFragmentByTag(AutomationsWriteYourOwnBottomSheet.TAG)!!
        val text = sheet.requireView().requireViewById<EditText>(R.id.template_text)
        text.setText("I can come by on Monday.")
        // This first save turns the sheet into a preview; it does not store the message yet.
        sheet.requireView().requireViewById<View>(R.id.save_button).performClick()
        // The preview shows the message with the greeting that every message starts with
        untilTrue { text.text.startsWith("Hi ") }
        // The greeting and a blank line come before the typed text: "Hi Customer Name," then
        // "\n\n" then the message.
        assertEquals("Hi Customer Name,\n\nI can come by on Monday.", text.text.toString())
        // The second save, from the preview, is the one that stores the message.
        sheet.requireView().requireViewById<View>(R.id.save_button).performClick()

        val message = { StartBackend.server.get("$path/v2/automated-message/47")?.jsonObject }
        // The stored text keeps the {user_first_name} placeholder, and the sheet has been removed
        // once saving finishes.
        untilTrue { message()?.get("text")?.jsonPrimitive?.content == "Hi {user_first_name},\n\nI can come by on Monday." && !sheet.isAdded }
        assertEquals("Hi {user_first_name},\n\nI can come by on Monday.", message()!!["text"]!!.jsonPrimitive.content)
        // The tab's own template text is updated after the save, with the placeholder shown as
        // "Customer Name".
        untilTrue { view.requireViewById<TextView>(R.id.template_text).text.endsWith("Monday.") }
        assertEquals("Hi Customer Name,\n\nI can come by on Monday.", view.requireViewById<TextView>(R.id.template_text).text.toString())
    }
}
