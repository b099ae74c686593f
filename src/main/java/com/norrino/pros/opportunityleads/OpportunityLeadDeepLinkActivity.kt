/*
 * Routes an incoming deep link into ProAppActivity according to its pushType query parameter, then
 * finishes itself. A link with no pushType, a CHASE link and a DEFAULT link each parse the intent
 * with a different OpportunityIntentReader method, then open OPPORTUNITY_LEAD with the result
 * under "data". An ACCEPTED link opens OPPORTUNITY_LEAD_ACCEPT with srOid and a push flag.
 */
package com.norrino.pros.opportunityleads

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.notification.notificationsender.OppLeadNotificationSender
import com.norrino.pros.sessionlogger.SessionLogExempt
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class OpportunityLeadDeepLinkActivity : Hilt_OpportunityLeadDeepLinkActivity(),
    SessionLogExempt {

    /**
     * Hilt fills this in during super.onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var oppLeadLauncher: OpportunityIntentReader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pushType: String? = intent.data?.getQueryParameter("pushType")
        // A link without pushType is handled as a plain lead link, not as a push.
        if (pushType == null) {
            val source = oppLeadLauncher.parseIntent(intent)
            val intent = Intent(this, ProAppActivity::class.java).apply {
                putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD.ordinal)
                putExtra("data", source)
            }
            startActivity(intent)
        } else if (pushType == OppLeadNotificationSender.OppLeadNotifType.ACCEPTED.toString()) {
            val intent = Intent(this, ProAppActivity::class.java).apply {
                putExtra(
                    "DESTINATION",
                    Destination.OPPORTUNITY_LEAD_ACCEPT.ordinal
                )
            }
            // Read the sroid from the incoming deep link, not from the new intent
            val uri = this.intent.data
            val sroid = uri?.getQueryParameter("sroid")
            // A missing sroid gives 0L, and a non-numeric one makes parseLong throw before finish
            // is reached.
            val srOid: Long = if (sroid != null) {
                java.lang.Long.parseLong(sroid)
            } else {
                0L
            }
            // The extra key is "srOid", while the incoming query key is "sroid".
            intent.putExtra("srOid", srOid)
            intent.putExtra("isFromPushNotification", true)
            startActivity(intent)
        } else if (pushType == OppLeadNotificationSender.OppLeadNotifType.CHASE.toString()) {
            val source = oppLeadLauncher.parseChaseIntent(intent)
            val intent = Intent(this, ProAppActivity::class.java).apply {
                putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD.ordinal)
                putExtra("data", source)
            }
            startActivity(intent)
        } else if (pushType == OppLeadNotificationSender.OppLeadNotifType.DEFAULT.toString()) {
            val source = oppLeadLauncher.parsePushIntent(intent)
            val intent = Intent(this, ProAppActivity::class.java).apply {
                putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD.ordinal)
                putExtra("data", source)
            }
            startActivity(intent)
        }
        // Runs on every branch, including an unrecognised pushType, which starts no activity at
        // all.
        finish()
    }
}
