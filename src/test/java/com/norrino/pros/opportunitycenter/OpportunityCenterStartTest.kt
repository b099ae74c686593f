package com.norrino.pros.opportunitycenter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The opportunities tab lists the pro's opportunities from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class OpportunityCenterStartTest {

    @Test
    fun theOpportunitiesTabListsThePendingOpportunity() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/52", """{"entityId":52,"entityHash":"h52","companyName":"Acme Roofing","hasSetPassword":true,"isOptedInToOppLeads":true}""")
        StartBackend.server.put("/resource/proandroid/opportunity-center/leads/52",
            """{"spId":52,"opportunityLeadsList":[{"opportunityLeadType":"OL","leadStatus":"PENDING","taskDescription":"Gutter cleaning","city":"Austin","state":"TX","consumerFirstName":"Ada","consumerLastInitial":"L","timeRemaining":600,"spId":52,"srOid":77}]}""")
        app.spInfoManager.onLogIn("pro52@example.com", 52, "h52")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        pro.requireViewById<View>(R.id.action_opp_center).performClick()
        var opened: Intent? = null
        untilTrue { shadowOf(pro).nextStartedActivity?.also { opened = it } != null }
        assertEquals(OpportunityCenterActivity::class.java.name, opened?.component?.className)

        val center = Robolectric.buildActivity(OpportunityCenterActivity::class.java, opened).setup().get()
        val list = center.requireViewById<RecyclerView>(R.id.oppCenterRecyclerView)
        untilTrue { (list.adapter?.itemCount ?: 0) > 2 }
        val adapter = list.adapter!!
        val row = (0 until adapter.itemCount).first { adapter.getItemViewType(it) != adapter.getItemViewType(0) }
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(row)).also { adapter.bindViewHolder(it, row) }
        assertEquals("Gutter cleaning", holder.itemView.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Ada L. | Austin, TX", holder.itemView.requireViewById<TextView>(R.id.tv_location).text.toString())
    }
}
