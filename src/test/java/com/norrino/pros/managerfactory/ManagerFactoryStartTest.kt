/*
 * Runs a full sign-in for pro 42 from MainActivity through RoutingActivity to HomeActivity, then
 * reads the onboarding card evaluator from ManagerFactory's action rule manager. Stored answers
 * cover the user record with leads business access, the account, a user record created three days
 * ago, and an action rule whose shortName is "variantOne". After the evaluator gives VARIANT_ONE,
 * the rule's answer is replaced with a control one. The evaluator still gives VARIANT_ONE, which
 * shows it keeps its first answer.
 */
package com.norrino.pros.managerfactory

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.home.HomeActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import com.norrino.pros.utilities.actionrule.TestVariant
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The service locator of a signed-in start: its managers reach the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ManagerFactoryStartTest {

    /**
     * The same path is stored twice with different bodies to test whether the evaluator asks
     * again.
     */
    private val rulePath = "/resource/actionrule/PRO_ANDROID_APM_394_ONBOARDING_CARD"

    @Test
    fun aNewAccountGetsTheOnboardingCardVariantOfItsActionRuleWhichIsKeptAfterTheFirstAnswer() {
        StartBackend.server.put(
            "/gateway/platform/v1/users/pro@example.com",
            """{"password":"secret","entityId":42,"claims":{"sub":"user-42","roles":[],"leads":{"sub":"user-42","business_access":[{"id":42,"roles":["AngiLeadsAdmin"]}]}}}"""
        )
        StartBackend.server.put("/resource/serviceprovider/42", """{"entityId":42,"entityHash":"h42","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // Dates are worked out from now, so the account is always three days old when the test
        // runs; the same value fills every date field of the user record.
        val created = LocalDateTime.now().minusDays(3).toString("yyyy-MM-dd'T'HH:mm:ss")
        StartBackend.server.put("/resource/md/user/42", """{"affiliateUserId":0,"authenticationType":"pw","createDate":"$created","doNotCall":false,
            "entityId":42,"entityType":"SP","entryPointId":0,"externalUserID":0,"firstName":"Ada","forceLogin":false,"lastLoginDate":"$created",
            "lastName":"Roe","middleInitial":"","modifyDate":"$created","passwordActive":true,"passwordChangeDate":"$created","sessionId":"s",
            "templateId":0,"userAlias":"ada"}""")
        // The first rule answer has shortName "variantOne" and control false, which the first read
        // is expected to map to VARIANT_ONE.
        StartBackend.server.put(rulePath, """{"action":"show","actionKey":"PRO_ANDROID_APM_394_ONBOARDING_CARD","description":"","shortName":"variantOne",
            "logging":false,"ruleID":1,"percentage":50,"control":false,"trev":"1","active":true,"sysMetricsSeq":1,"typeId":1}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in button is clicked only after MainViewModel has finished initializing.
        untilTrue { !ViewModelProvider(main)[MainViewModel::class.java].isInitializing }
        main.requireViewById<Button>(R.id.signInButton).performClick()
        // The login form appears asynchronously after the click, so its username field is polled
        // for.
        untilTrue { main.findViewById<EditText>(R.id.usernameEditText) != null }
        main.requireViewById<EditText>(R.id.usernameEditText).setText("pro@example.com")
        main.requireViewById<EditText>(R.id.passwordEditText).setText("secret")
        // Advancing the main looper two seconds lets delayed work queued by the typing run before
        // the login click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        main.requireViewById<View>(R.id.loginButton).performClick()
        var routing: Intent? = null
        // Every started intent is kept in routing; the loop stops once the latest one names
        // RoutingActivity.
        untilTrue { shadowOf(main).nextStartedActivity?.also { routing = it }?.component?.className == RoutingActivity::class.java.name }
        val router = Robolectric.buildActivity(RoutingActivity::class.java, routing).setup().get()
        // Home being started marks the end of the sign-in, after which the managers have been used
        // for this pro.
        untilTrue { shadowOf(router).nextStartedActivity?.component?.className == HomeActivity::class.java.name }

        val evaluator = ManagerFactory.getInstance().actionRuleManager.onBoardingCardEvaluator
        // blockingGet waits on the test thread for the evaluator's variant.
        assertEquals(TestVariant.VARIANT_ONE, evaluator.getVariant().blockingGet())
        StartBackend.server.put(rulePath, """{"action":"show","actionKey":"PRO_ANDROID_APM_394_ONBOARDING_CARD","description":"","shortName":"control",
            "logging":false,"ruleID":1,"percentage":50,"control":true,"trev":"1","active":true,"sysMetricsSeq":1,"typeId":1}""")
        // The second read still gives VARIANT_ONE despite the control answer now stored, so the
        // first variant is kept.
        assertEquals(TestVariant.VARIANT_ONE, evaluator.getVariant().blockingGet())
    }
}
