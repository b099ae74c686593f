/*
 * Builds the intents that open the opportunity-lead screen, which is OppLeadRedesignActivity
 * unless a caller overrides the target. The push builders set a view action and a data URI, copy
 * the template and entry-point ids, and flag the source as a push or a chase push. The
 * opportunity-center builder carries only a token. The deep-link builder reuses the incoming
 * intent whole and only redirects it.
 */
package com.norrino.pros.opportunityleads

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norrino.pros.notification.model.HaProMessage
import com.norrino.pros.opportunityleads.redesign.OppLeadRedesignActivity
import com.norrino.pros.utilities.abtest.ABTestManager

class OppLeadLauncher(
    private val testManager: ABTestManager
) {
    companion object {
        /**
         * Keys these builders write. The values are read from incoming messages and intents under
         * the different keys "templateId" and "entryPointId".
         */
        const val TEMPLATE_ID = "TEMPLATE_ID"
        const val ENTRY_POINT_ID = "ENTRY_POINT_ID"
        const val PUSH_NOTIF = "PUSH_NOTIF"
        const val OPP_CENTER_TOKEN  = "OPP_CENTER_TOKEN"
        const val CHASE_PUSH_NOTIF = "CHASE_PUSH_NOTIF"

    }

    /**
     * Same as the message-based push builder, except for the optional target; a null target falls
     * back to the default activity.
     */
    fun createIntentForTesting(context: Context, message: HaProMessage, target: Class<out Activity>? = null): Intent {
        return Intent(context, getActivityClass(target))
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(message.getStringExtra("pushLink")))
            .putExtra(TEMPLATE_ID, message.getStringExtra("templateId"))
            .putExtra(ENTRY_POINT_ID, message.getStringExtra("entryPointId"))
            .putExtra(PUSH_NOTIF, true)
    }

    fun createPushNotificationIntent(context: Context, message: HaProMessage): Intent {
        return Intent(context, getActivityClass())
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(message.getStringExtra("pushLink")))
            .putExtra(TEMPLATE_ID, message.getStringExtra("templateId"))
            .putExtra(ENTRY_POINT_ID, message.getStringExtra("entryPointId"))
            .putExtra(PUSH_NOTIF, true)
    }

    /**
     * Unlike the message overload, this takes the data URI straight from the incoming intent
     * without parsing a pushLink.
     */
    fun createPushNotificationIntent(context: Context, intent: Intent): Intent {
        return Intent(context, getActivityClass())
            .setAction(Intent.ACTION_VIEW)
            .setData(intent.data)
            .putExtra(TEMPLATE_ID, intent.getStringExtra("templateId"))
            .putExtra(ENTRY_POINT_ID, intent.getStringExtra("entryPointId"))
            .putExtra(PUSH_NOTIF, true)
    }

    /**
     * Differs from the plain push builder only in the flag: it sets CHASE_PUSH_NOTIF and does not
     * set PUSH_NOTIF.
     */
    fun createChasePushNotificationIntent(context: Context, message: HaProMessage): Intent {
        return Intent(context, getActivityClass())
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(message.getStringExtra("pushLink")))
            .putExtra(TEMPLATE_ID, message.getStringExtra("templateId"))
            .putExtra(ENTRY_POINT_ID, message.getStringExtra("entryPointId"))
            .putExtra(CHASE_PUSH_NOTIF, true)
    }

    fun createChasePushNotificationIntent(context: Context, intent: Intent): Intent {
        return Intent(context, getActivityClass())
            .setAction(Intent.ACTION_VIEW)
            .setData(intent.data)
            .putExtra(TEMPLATE_ID, intent.getStringExtra("templateId"))
            .putExtra(ENTRY_POINT_ID, intent.getStringExtra("entryPointId"))
            .putExtra(CHASE_PUSH_NOTIF, true)
    }

    /**
     * No data URI is set; the token extra is the only payload.
     */
    fun createOppCenterIntent(context: Context, token: String): Intent {
        return Intent(context, getActivityClass())
            .setAction(Intent.ACTION_VIEW)
            .putExtra(OPP_CENTER_TOKEN, token)
    }

    fun createDeepLinkIntent(context: Context, deepLinkData: Intent): Intent {
        // The copy constructor carries over the action, data, extras and flags. setComponent makes
        // the intent explicit, replacing any component it already named.
        return Intent(deepLinkData).setComponent(ComponentName(context, getActivityClass()))
    }

    /**
     * Example: getActivityClass() and getActivityClass(null) both return OppLeadRedesignActivity.
     */
    private fun getActivityClass(targetOverride: Class<out Activity>? = null) =
        targetOverride ?: OppLeadRedesignActivity::class.java
}
