/*
 * Signs a pro in directly through spInfoManager and opens the leads tab of ProAppActivity, with a
 * one-lead pipeline seeded in StartBackend. It then replaces that pipeline with two leads and
 * hands a push for the new lead to SMProsFCMService. The test checks that the manifest declares
 * this service for the messaging event. It then checks that the first row shown changes from Ada
 * Lovelace to Bea Lovelace once the push has been handled. Rows are read by binding a fresh view
 * holder for position 0, not from laid-out children.
 */
package com.norrino.pros.updateleadnotification

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.fcm.SMProsFCMService
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The lead-update bus: a new lead's push, while the leads tab is open, reloads the pipeline, which then lists the new lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class LeadUpdatePushStartTest {

    /**
     * Pipeline path for provider 47; it is seeded twice, and the second seed is what the reload
     * must fetch.
     */
    private val pipeline = "/resource/proandroid/sp-lead/47/pipelineLeads"

    /**
     * The cast throws if the app's nav host container holds anything other than a NavHostFragment.
     */
    private fun ProAppActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The first row's customer, as the list's adapter binds it (Robolectric lays the list out at no height). */
    private fun ProAppActivity.firstCustomer(): String? =
        shown()?.view?.findViewById<RecyclerView>(R.id.leads_recyclerview)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.let { list ->
            val adapter = list.adapter!!
            // A holder is created with the adapter's own view type for position 0 and bound there.
            // The function gives null while the adapter is empty or the list is not shown.
            adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
                .itemView.requireViewById<TextView>(R.id.customer_name_text).text.toString()
        }

    /**
     * Every lead shares the last name Lovelace, so rows differ only by first name: lead(987,
     * "Bea") shows as "Bea Lovelace".
     */
    private fun lead(id: Int, first: String) = """{"leadId":$id,"consumerFirstName":"$first","consumerLastName":"Lovelace","taskDescription":"Roof repair"}"""

    @Test
    fun aNewLeadsPushReloadsTheOpenPipeline() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        StartBackend.server.put(pipeline, """{"filteredLeadCount":1,"leadList":[${lead(986, "Ada")}]}""")
        // The email, id 47 and hash h47 match the seeded provider, and the sign-in screens are
        // skipped.
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // This only waits for some activity to be started; that intent is not used.
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        val pro = Robolectric.buildActivity(ProAppActivity::class.java).setup().get()
        pro.requireViewById<View>(R.id.action_leads).performClick()
        untilTrue { pro.firstCustomer() == "Ada Lovelace" }

        // A new lead comes in: the backend holds it, and its push arrives
        StartBackend.server.put(pipeline, """{"filteredLeadCount":2,"leadList":[${lead(987, "Bea")},${lead(986, "Ada")}]}""")
        StartBackend.server.put("/resource/proandroid/sp-lead/47/lead/987", """{"leadId":987,"spId":47,"consumerFirstName":"Bea"}""")
        // single() throws unless exactly one service in the app's package handles the messaging
        // action.
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(SMProsFCMService::class.java.name, declared.single().serviceInfo.name)
        // The push is delivered by calling onMessageReceived directly, with data for template
        // 50577 and lead 987.
        Robolectric.buildService(SMProsFCMService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("template_id", "50577"); putString("leadId", "987"); putString("title", "New lead: Bea"); putString("message", "Roof repair")
        }))

        // Each poll advances the main looper by 100 ms, so delayed work posted while the push is
        // handled gets to run.
        untilTrue { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); pro.firstCustomer() == "Bea Lovelace" }
        assertEquals("Bea Lovelace", pro.firstCustomer())
    }
}
