package com.norrino.pros.opportunityleads.engagement

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity
import com.norrino.pros.stats.ui.OppLeadEngagementDialog
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The opportunity engagement prompt, its callbacks registered on the app as the older app registered them (the running
 * app registers none): a pro eligible for opportunities, with active ones and no opt-in for longer than the tenured
 * 30 days, is prompted on the pipeline, and opening their opportunities opens the opportunity center.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class OppLeadEngagementPromptStartTest {

    @Test
    fun aProNotOptedInLatelyIsPromptedOnThePipelineAndOpensTheOpportunityCenter() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        for ((prop, value) in listOf(AppProp.OppLeadEngagementPromptAppVersion to "1.0.0", AppProp.OppLeadEngagementPromptTestFlag to "2"))
            StartBackend.server.put("/resource/proandroid/application-property/v2/${prop.propName}",
                """{"componentName":"${prop.component}","propertyName":"${prop.propName}","propertyValues":["$value"]}""")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/resource/proandroid/sp-mobile/engagement", """{"numOfDaysWithoutOptIn":40,"hasActiveOpportunityLeads":true,"oppLeadsEligible":true,"tenuredSp":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        app.registerActivityLifecycleCallbacks(OppLeadEngagementPromptActivityLifecycleCallbacks())

        val pipeline = Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup().get()
        untilTrue { ShadowDialog.getLatestDialog() is OppLeadEngagementDialog }
        val prompt = ShadowDialog.getLatestDialog()
        prompt.findViewById<View>(R.id.ol_engagement_prompt_accept).performClick()
        assertEquals(OpportunityCenterActivity::class.java.name, shadowOf(pipeline).nextStartedActivity.component!!.className)

        // Opening them puts the next prompt 14 days off: the pipeline's next resume asks nothing
        Robolectric.buildActivity(PipelineActivity::class.java, PipelineActivity.createIntent(app)).setup()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is OppLeadEngagementDialog })
    }
}
