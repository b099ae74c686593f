/*
 * Reports a push notification dismissal to analytics when this broadcast arrives. Each dismissal
 * produces two events. The first is a named "push dismissed" event with template, title and entry
 * point properties. The second is a Snowplow PushNotificationDismiss event carrying service
 * request, lead, service provider, marketing and notification entities, all built from the
 * intent's string extras. Missing extras, or a null intent, fall back to empty strings, and the
 * service request id falls back to zero, including when its text is not a valid integer.
 */
package com.norrino.pros.notification.notificationsender

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import com.norrino.sharedcomponents.analytics.model.entities.MarketingAttributes
import com.norrino.sharedcomponents.analytics.model.entities.PushNotificationAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceProviderAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceRequestAttributes
import com.norrino.sharedcomponents.analytics.model.events.PushNotificationDismiss

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@Instrumented
@AndroidEntryPoint(BroadcastReceiver::class)
class OnCancelBroadcastReceiver : Hilt_OnCancelBroadcastReceiver() {
    /**
     * TEMPLATE_ID, TITLE and EP_ID serve both as the intent extra keys that are read and as the
     * property names sent with the first event.
     */
    companion object {
        const val TEMPLATE_ID = "templateId"
        const val TITLE = "title"
        const val PUSH_DISMISSED = "push dismissed"
        const val EP_ID = "entryPointId"
        const val DESCRIPTION = "description"
    }

    /**
     * Hilt fills this in during super.onReceive, so it must not be read before that call.
     */
    @Inject
    lateinit var analyticsInterface: AnalyticsInterface
    override fun onReceive(context: Context?, intent: Intent?) {
        // This call must come first, because the generated Hilt base class performs injection here
        // and analyticsInterface is uninitialized until it runs.
        super.onReceive(context, intent)
        analyticsInterface.trackEvent(eventName = PUSH_DISMISSED, additionalProperties = mutableMapOf(
            TEMPLATE_ID to (intent?.getStringExtra(TEMPLATE_ID) ?:""),
            TITLE to (intent?.getStringExtra(TITLE) ?:""),
            EP_ID to (intent?.getStringExtra(EP_ID) ?:""),
            DESCRIPTION to PUSH_DISMISSED
        ))

        // Analytics
        val serviceRequestAttributes = ServiceRequestAttributes(
            srId = intent?.getStringExtra("srId")?.toIntOrNull() ?: 0
        )

        val leadAttributes = LeadAttributes(
            leadId = intent?.getStringExtra("leadId") ?: ""
        )

        val serviceProviderAttributes = ServiceProviderAttributes(
            leadsServiceProviderId = intent?.getStringExtra("spId") ?: "",
            proType = intent?.getStringExtra("proType") ?: ""
        )

        // The template and entry point ids are read again here under the same keys the first event
        // uses.
        val marketingAttributes = MarketingAttributes(
            emailTemplateID = intent?.getStringExtra("templateId") ?: "",
            categorizationEntryPointID = intent?.getStringExtra("entryPointId") ?: "",
            commTodoID = intent?.getStringExtra("todoId") ?: "",
            entityID = intent?.getStringExtra("entityId") ?: ""
        )


        // The message and pushLink extras are read only for this entity, not for the first event.
        val pushNotificationAttributes = PushNotificationAttributes(
            title = intent?.getStringExtra("title") ?: "",
            messageBody = intent?.getStringExtra("message") ?: "",
            deepLinkUrl = intent?.getStringExtra("pushLink") ?: "",
        )

        // Every entity is always sent, even when its extras are absent, in which case it carries
        // empty or zero fields rather than being left out of the list.
        analyticsInterface.trackSnowplowEvent(PushNotificationDismiss(),
            listOf<SnowplowEntities>(pushNotificationAttributes,
                serviceRequestAttributes ,
                leadAttributes,
                marketingAttributes,
                serviceProviderAttributes
            ))
    }
}
