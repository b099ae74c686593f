package com.norrino.pros.confirmcontactinfo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberActivity
import com.norrino.pros.confirmcontactinfo.summary.ConfirmContactInfoSummaryActivity
import com.norrino.pros.confirmcontactinfo.update.ConfirmContactInfoUpdateActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.untilTrue
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Confirm contact info from the opportunities tab: a pro with one lead text number is asked to confirm it; Update
 * with one number adds a second, which the backend keeps as used for leads, and the update screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ConfirmContactInfoStartTest {

    @Test
    fun aProWithOneLeadNumberConfirmsItByAddingASecond() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        val enabled = AppProp.ConfirmContactMethodsEnabled
        StartBackend.server.put("/resource/proandroid/application-property/v2/${enabled.propName}",
            """{"componentName":"${enabled.component}","propertyName":"${enabled.propName}","propertyValues":["true"]}""")
        StartBackend.server.put("/resource/serviceprovider/52", """{"entityId":52,"entityHash":"h52","companyName":"Acme Roofing","hasSetPassword":true,"isOptedInToOppLeads":true}""")
        StartBackend.server.put("/resource/proandroid/opportunity-center/leads/52", """{"spId":52,"opportunityLeadsList":[]}""")
        StartBackend.server.put("/resource/proandroid/contact-method/entity/20/52",
            """[{"contactMethodId":1,"contactAddress":"5125550100","contactMethodTypeName":"CELL PHONE","useForLead":true}]""")
        app.spInfoManager.onLogIn("pro52@example.com", 52, "h52")
        // The app's start for a signed-in pro reads the app properties and the account, then routes
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var routed: Intent? = null
        untilTrue { shadowOf(main).nextStartedActivity?.also { routed = it } != null }
        val routing = Robolectric.buildActivity(RoutingActivity::class.java, routed).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // The opportunities tab opens its center, which asks to confirm the number
        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        pro.requireViewById<View>(R.id.action_opp_center).performClick()
        var opened: Intent? = null
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it } != null }
        val center = Robolectric.buildActivity(OpportunityCenterActivity::class.java, opened).setup().get()
        var asked: Intent? = null
        untilTrue { shadowOf(center).nextStartedActivity?.also { asked = it } != null }
        assertEquals(ConfirmContactInfoSummaryActivity::class.java.name, asked?.component?.className)

        // Update with one lead number adds another
        val summary = Robolectric.buildActivity(ConfirmContactInfoSummaryActivity::class.java, asked).setup().get()
        summary.requireViewById<View>(R.id.updateButton).performClick()
        val add = shadowOf(summary).nextStartedActivityForResult
        assertEquals(ConfirmContactInfoAddNumberActivity::class.java.name, add.intent.component?.className)
        // Robolectric also lists that start among the started activities: cleared, so the next one is the app's following start
        shadowOf(summary).clearNextStartedActivities()
        val adding = Robolectric.buildActivity(ConfirmContactInfoAddNumberActivity::class.java, add.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val number = adding.requireViewById<EditText>(R.id.phoneNumberEditText)
        // A number the app accepts (its validator refuses the 555 exchange)
        number.setText("(512) 867-0123")
        number.onEditorAction(EditorInfo.IME_ACTION_GO)

        var updating: Intent? = null
        untilTrue { shadowOf(adding).nextStartedActivity?.also { updating = it } != null }
        assertEquals(ConfirmContactInfoUpdateActivity::class.java.name, updating?.component?.className)
        assertTrue(adding.isFinishing)
        val kept = StartBackend.server.get("/resource/proandroid/contact-method/entity/20/52")!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("5125550100", "5128670123"), kept.map { it.getValue("contactAddress").jsonPrimitive.content })
        assertEquals("true", kept.last().getValue("useForLead").jsonPrimitive.content)
    }
}
