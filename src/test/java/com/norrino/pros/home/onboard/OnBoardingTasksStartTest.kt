/*
 * Runs sign-in from MainActivity to HomeActivity and checks home's onboarding task cards. The
 * backend is seeded first with: the app property that enables the cards, the platform user with
 * its password and business access, the provider record, a user record created three days back,
 * and an action rule whose shortName is variantOne. The test types the credentials, then builds
 * each next activity from the intent the previous one started: MainActivity, then RoutingActivity,
 * then HomeActivity. A tap on the services card must start ServicesOfferedActivity with
 * isFromOnBoardingTask set. The h3000dp qualifier gives the window room for every card at once.
 */
package com.norrino.pros.home.onboard

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Home's onboarding task cards, for a new account in the cards' test variant: shown from the app's list, a tap opens the task's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class], qualifiers = "h3000dp")
class OnBoardingTasksStartTest {

    /**
     * Matches text that contains the string, ignoring case, and keeps only shown views. The size
     * checks below therefore count visible cards with that text.
     */
    private fun HomeActivity.found(text: String): List<View> =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }

    @Test
    fun theTaskCardsAreShownAndATapOpensTheTasksScreen() {
        // The path and the body both come from the AppProp entry, so they stay in step with the
        // property the app asks for.
        val enabled = AppProp.OnBoardingCardEnabled
        StartBackend.server.put("/resource/proandroid/application-property/v2/${enabled.propName}",
            """{"componentName":"${enabled.component}","propertyName":"${enabled.propName}","propertyValues":["true"]}""")
        StartBackend.server.put("/gateway/platform/v1/users/pro61@example.com",
            """{"password":"secret","entityId":61,"claims":{"sub":"user-61","roles":[],"leads":{"sub":"user-61","business_access":[{"id":61,"roles":["AngiLeadsAdmin"]}]}}}""")
        StartBackend.server.put("/resource/serviceprovider/61", """{"entityId":61,"entityHash":"h61","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // A date three days back, written without a zone in the pattern the user record's date
        // fields use below.
        val created = LocalDateTime.now().minusDays(3).toString("yyyy-MM-dd'T'HH:mm:ss")
        StartBackend.server.put("/resource/md/user/61", """{"affiliateUserId":0,"authenticationType":"pw","createDate":"$created","doNotCall":false,
            "entityId":61,"entityType":"SP","entryPointId":0,"externalUserID":0,"firstName":"Ada","forceLogin":false,"lastLoginDate":"$created",
            "lastName":"Roe","middleInitial":"","modifyDate":"$created","passwordActive":true,"passwordChangeDate":"$created","sessionId":"s",
            "templateId":0,"userAlias":"ada"}""")
        // The rule is active with shortName variantOne, which is the cards' test variant this test
        // expects.
        StartBackend.server.put("/resource/actionrule/PRO_ANDROID_APM_394_ONBOARDING_CARD", """{"action":"show","actionKey":"PRO_ANDROID_APM_394_ONBOARDING_CARD",
            "description":"","shortName":"variantOne","logging":false,"ruleID":1,"percentage":50,"control":false,"trev":"1","active":true,"sysMetricsSeq":1,"typeId":1}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is clicked only once the view model has finished initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro61@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        // Runs the main-thread work posted over the next 2 s, so the typed fields settle before
        // login is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Each poll removes one started intent. Intents for other screens are skipped until the
        // one for RoutingActivity comes.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        // Built with the captured intent, so routing sees what login passed it.
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        var routed: Intent? = null
        untilTrue { shadowOf(router).nextStartedActivity?.also { routed = it }?.component?.className == HomeActivity::class.java.name }
        val home = Robolectric.buildActivity(HomeActivity::class.java, routed).setup().get()

        // Waits on one card's text, then checks all three.
        untilTrue { home.found("Update the status of 3 leads").isNotEmpty() }
        // Exactly one each: a duplicate card, or a card missing, fails the size check.
        assertEquals(1, home.found("Review your services").size)
        assertEquals(1, home.found("Review your service area").size)
        assertEquals(1, home.found("Update the status of 3 leads").size)

        // single() fails on zero or several matches. The title's direct parent has to be the card
        // container, which takes the click.
        val card = home.found("Review your services").single().parent as View
        assertEquals(R.id.itemOnBoardingContainer, card.id)
        // Drains intents queued during start, so the next one read can only come from the click.
        while (shadowOf(home).nextStartedActivity != null) Unit // what the start opened before
        card.performClick()
        var opened: Intent? = null
        untilTrue { shadowOf(home).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ServicesOfferedActivity::class.java.name, opened?.component?.className)
        // The default is false, so true proves the extra was set.
        assertTrue(opened!!.getBooleanExtra("isFromOnBoardingTask", false))
    }
}
