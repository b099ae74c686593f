/*
 * Runs signed-in account flows that start from the My Business tab, against the test backend.
 * AccountStart holds what these tests share: the account and preferences paths, openMyBusiness,
 * which holds the responses and then launches, and helpers that hold and read the preferences.
 * Every test changes something through the screens and then checks both the held backend data and
 * the app store's state. Launch must come after the holds, because the app reads them as it
 * starts.
 */
package com.pelvatia.sp.ui.account

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessView
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.type
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.awaitItem
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesView
import com.pelvatia.sp.ui.pushsettings.PushSettingsView
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementScreen
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementView
import com.pelvatia.sp.ui.acceptuseragreement.SERVICE_PROVIDER_USER_AGREEMENT_URL
import com.pelvatia.sp.ui.web.WebScreenView
import com.pelvatia.sp.ui.deleteaccount.DeleteAccountBottomSheet
import com.pelvatia.sp.ui.deleteaccount.confirmation.DeleteAccountConfirmation
import com.pelvatia.sp.ui.editcontactinfo.EditContactInfoView
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView
import com.pelvatia.sp.views
import kotlinx.serialization.json.jsonArray
import com.pelvatia.sp.ui.changepassword.ChangePasswordView
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.ui.signin.SignInScreen
import com.pelvatia.sp.ui.signin.SignInView
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A signed-in user's account, from the My Business tab. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
abstract class AccountStart {

    protected val app = ApplicationProvider.getApplicationContext<SPApp>()
    /**
     * A getter, so every use reads SpTestApp.backend at that moment and not when the class was
     * built.
     */
    protected val backend get() = SpTestApp.backend
    /**
     * The account path contains the signed-in email, the same one the test app's session uses.
     */
    protected val account = "/gateway/platform/v1/users/${SignedInSpTestApp.EMAIL}"

    /**
     * The order matters: holdMore runs after holdBusiness, so it can read or replace those
     * responses, and both run before the launch.
     */
    protected fun openMyBusiness(holdMore: () -> Unit = {}): Pair<Activity, MyBusinessView> {
        holdBusiness()
        holdMore()
        // Holds the user 1001 with the password that the password test types as the current one.
        backend.put(account, """{"password":"secret-password","user":{"id":1001,"firstName":"Pat","lastName":"Pro","addresses":[]},"serviceProviderIds":[4242]}""")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        // Selecting the tab directly on the view switches to My Business without a tap.
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_my_business
        return activity to awaitView<MyBusinessView>(activity)
    }


    /**
     * The path uses the user id 1001 held in openMyBusiness.
     */
    protected val preferences = "/gateway/service-provider/v1/associate/1001/preferences"

    /**
     * Two preferences: SMS is off and lead emails are on, so turning lead emails off leaves both
     * off.
     */
    protected fun holdPreferences() = backend.put(
        preferences,
        """{"preferences":[{"key":"message_center_sms","displayName":"Text messages","rank":1,"description":"Texts from customers","enabled":false},
           {"key":"lead_email","displayName":"Lead emails","rank":2,"description":"An email for each new lead","enabled":true}]}"""
    )

    /**
     * Returns the held "enabled" value as text ("true" or "false"); single() fails if the key is
     * missing or repeated.
     */
    protected fun enabled(key: String) = backend.get(preferences)!!.jsonObject["preferences"]!!.jsonArray
        .single { it.jsonObject["key"]!!.jsonPrimitive.content == key }.jsonObject["enabled"]!!.jsonPrimitive.content




}

class AccountSettingsStartTest : AccountStart() {
    /** From My Business: a contact preference off, a new password, then sign-out. */
    @Test
    fun changesAContactPreferenceAndThePasswordThenSignsOut() {
        holdPreferences()
        val (activity, myBusiness) = openMyBusiness()

        tap(myBusiness.findViewById(R.id.contact_preferences_button))
        val contact = awaitView<ContactPreferencesView>(activity)
        // Finds the "Lead emails" row in the first RecyclerView of the screen and taps its switch.
        tap(awaitItem(views(contact).filterIsInstance<RecyclerView>().first(), "Lead emails").findViewById<SwitchCompat>(R.id.contact_pref_switch))
        // Waits until the backend has stored the change, since the switch's request is sent
        // asynchronously.
        untilTrue { enabled("lead_email") == "false" }
        assertEquals("false", enabled("lead_email"))
        // The SMS preference must stay off, so the request must not have changed other entries.
        assertEquals("false", enabled("message_center_sms"))
        activity.onBackPressed()

        tap(awaitView<MyBusinessView>(activity).findViewById(R.id.password_button))
        val screen = awaitView<ChangePasswordView>(activity)
        type(screen.findViewById(R.id.current_password), "secret-password")
        type(screen.findViewById(R.id.new_password), "Brand-new-Pass9")
        type(screen.findViewById(R.id.confirm_password), "Brand-new-Pass9")
        // A render of the screen's state from before a field's text, still on its way, empties the field once the focus
        // has left it (as fast typing on a slow phone would): what a field lost is typed again
        val typed = mapOf(R.id.current_password to "secret-password", R.id.new_password to "Brand-new-Pass9", R.id.confirm_password to "Brand-new-Pass9")
        // Each round compares every field with its text; a field that does not match is typed
        // again and counts as not yet done, because also returns false.
        untilTrue { typed.all { (id, text) -> screen.findViewById<android.widget.EditText>(id).text.toString() == text || false.also { type(screen.findViewById(id), text) } } }
        // Saves through the toolbar's menu action, not through a click on a view.
        screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        // Waits for both the backend's new password and navigation away from the change-password
        // screen, so the session check below sees the finished save.
        untilTrue { backend.get(account)!!.jsonObject["password"]!!.jsonPrimitive.content == "Brand-new-Pass9" && app.store.currentState().rootNavigation.top.key != com.pelvatia.sp.ui.changepassword.ChangePasswordScreen }
        assertEquals("Brand-new-Pass9", backend.get(account)!!.jsonObject["password"]!!.jsonPrimitive.content)
        assertEquals("Brand-new-Pass9", app.store.currentState().session.password)

        tap(awaitView<MyBusinessView>(activity).findViewById(R.id.sign_out_button))
        awaitView<SignInView>(activity)
        assertEquals(SignInScreen, app.store.currentState().rootNavigation.top.key)
        assertFalse(app.store.currentState().session.isLoggedIn)
        // Exactly one logout request is expected, so a second one also fails the test.
        assertEquals(1, backend.received.count { it.path == "/gateway/platform/v1/logout" })
    }
}

class AcceptUserAgreementStartTest : AccountStart() {
    /** An unsigned agreement shows after the start: its link opens the agreement's page, and accepting it signs it. */
    @Test
    fun opensTheAgreementsPageThenAcceptsIt() {
        // The contract is held unsigned, so the agreement screen appears after launch.
        val agreements = "/gateway/service-provider/v1/associate/agreements"
        backend.put(agreements, """{"contracts":[{"id":3,"signed":false}],"contractUrls":[{"name":"Terms of use","url":"https://terms.example/sp"}]}""")
        val activity = launch(app)
        val description = awaitView<AcceptUserAgreementView>(activity).findViewById<android.widget.TextView>(R.id.description)

        val text = description.text as android.text.Spanned
        // Calls the first clickable span in the description directly, as if its linked text were
        // tapped.
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).first().onClick(description)
        val page = awaitView<WebScreenView>(activity)
        val webView = views(page).filterIsInstance<android.webkit.WebView>().single()
        // Waits for the load because the WebView may receive its URL after the screen has shown.
        untilTrue { org.robolectric.Shadows.shadowOf(webView).lastLoadedUrl != null }
        // The page opened is the app's fixed agreement URL, not the URL held in contractUrls.
        assertEquals(SERVICE_PROVIDER_USER_AGREEMENT_URL, org.robolectric.Shadows.shadowOf(webView).lastLoadedUrl)
        activity.onBackPressed()

        tap(awaitView<AcceptUserAgreementView>(activity).findViewById(R.id.accept_button))
        // Waits for navigation away from the agreement screen before reading the backend, so the
        // sign request has been made.
        untilTrue { app.store.currentState().rootNavigation.top.key != AcceptUserAgreementScreen }
        assertEquals("true", backend.get(agreements)!!.jsonObject["contracts"]!!.jsonArray.single().jsonObject["signed"]!!.jsonPrimitive.content)
        awaitView<HomeView>(activity)
    }
}

class DeleteAccountStartTest : AccountStart() {
    @Test
    fun deletesTheAccountThenSignsOut() {
        // Leads from account details to the bottom sheet and then to the confirmation screen, each
        // awaited in turn.
        val (activity, myBusiness) = openMyBusiness()

        tap(myBusiness.findViewById(R.id.account_details_button))
        tap(awaitView<EditContactInfoView>(activity).findViewById(R.id.deleteYourAccount))
        tap(awaitView<DeleteAccountBottomSheet>(activity).findViewById(R.id.deleteMyAccount))

        val confirmation = awaitView<DeleteAccountConfirmation>(activity)
        // Waits for the delete request, because the confirmation screen may show before the
        // request is made.
        untilTrue { backend.received.any { it.path == "/gateway/service-provider-management/v1/service_providers/delete" } }
        // The backend then holds an empty list of providers.
        assertEquals("[]", backend.get("/gateway/office-home/v4/service_provider")!!.jsonObject["serviceProviders"].toString())
        // Done is taken through the toolbar menu, and it leads to the sign-in screen.
        confirmation.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.done, 0)

        awaitView<SignInView>(activity)
        assertFalse(app.store.currentState().session.isLoggedIn)
    }
}

class PushSettingsStartTest : AccountStart() {
    /** From My Business: the push switches alone (the other preferences left out); one turned on. */
    @Test
    fun listsThePushSettingsAndTurnsOneOn() {
        // Holds two push preferences and one email preference, so the screen must leave the email
        // one out of its list.
        backend.put(
            preferences,
            """{"preferences":[{"key":"quote_request_push","displayName":"New leads","rank":1,"description":"A push for each new lead","enabled":false},
               {"key":"review_roundup_push","displayName":"New reviews","rank":2,"description":"A push for new reviews","enabled":true},
               {"key":"lead_email","displayName":"Lead emails","rank":3,"description":"An email for each new lead","enabled":true}]}"""
        )
        val (activity, myBusiness) = openMyBusiness()

        tap(myBusiness.findViewById(R.id.push_notifications_button))
        val screen = awaitView<PushSettingsView>(activity)
        val list = screen.findViewById<RecyclerView>(R.id.push_settings_content)
        awaitItem(list, "New reviews")
        // Checks that no text view in the list shows the email preference.
        assertFalse(views(list).any { it is android.widget.TextView && it.text.contains("Lead emails") })
        tap(awaitItem(list, "New leads").findViewById<SwitchCompat>(R.id.contact_pref_switch))
        // Reads the pushed preference from the app store's screen state; single() fails if it is
        // missing or repeated.
        val pushState = { app.store.currentState().pushSettingsScreenState.contactPreferences.single { it.key == "quote_request_push" }.enabled }
        // Waits for both the backend and the store, because each is updated on its own.
        untilTrue { enabled("quote_request_push") == "true" && pushState() }
        assertEquals("true", enabled("quote_request_push"))
        // The other push preference, held as on, must be unchanged.
        assertEquals("true", enabled("review_roundup_push"))
        assertEquals(true, pushState())
    }
}

class AwardBadgeStartTest : AccountStart() {
    /** A business with a Super Service Award: My Business shows its badge, the award's description and its first image. */
    @Test
    fun showsTheAwardsBadgeOnMyBusiness() {
        val image = "/images/ssa-2025-small.png"
        // The lambda runs inside openMyBusiness after holdBusiness, so it can extend the held
        // provider before launch.
        val (_, myBusiness) = openMyBusiness {
            val providers = "/gateway/office-home/v4/service_provider"
            // single() requires exactly one provider in the held response.
            val provider = backend.get(providers)!!.jsonObject["serviceProviders"]!!.jsonArray.single().jsonObject
            val award = """{"year": 2025, "description": "Super Service Award 2025",
                "images": [{"size": "small", "url": "${backend.baseUrl}$image"}, {"size": "large", "url": "${backend.baseUrl}/images/ssa-2025-large.png"}]}"""
            // Adds superServiceAwards to the provider's own fields and holds the result again as
            // the only provider.
            backend.put(providers, """{"serviceProviders": [${kotlinx.serialization.json.JsonObject(provider + ("superServiceAwards" to kotlinx.serialization.json.Json.parseToJsonElement("[$award]")))}]}""")
        }
        val badge = myBusiness.findViewById<com.pelvatia.sp.ui.misc.SSABadgeView>(R.id.ssa_badge)
        // Waits for the badge to be visible and to have text, since the provider loads after My
        // Business opens.
        untilTrue { badge.visibility == android.view.View.VISIBLE && badge.description.text.isNotEmpty() }
        assertEquals("Super Service Award 2025", badge.description.text.toString())
        // The badge's image is the award's first one, fetched from where the stand-in keeps it
        untilTrue { backend.received.any { it.path == image } }
        // The large image must never be requested, because the badge uses only the award's first
        // image.
        assertFalse(backend.received.any { it.path == "/images/ssa-2025-large.png" })
    }
}
