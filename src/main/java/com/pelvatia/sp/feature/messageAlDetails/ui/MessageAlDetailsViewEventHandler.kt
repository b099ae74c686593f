/*
 * Turns user actions from the message details view into store dispatches. Navigation, paging,
 * retry and contact tracking go through the action creators, and lead taps first report analytics
 * from the current state. Being application-scoped, one instance serves every view that injects
 * it, and it holds no per-screen state between calls.
 */
package com.pelvatia.sp.feature.messageAlDetails.ui

import android.net.Uri
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Media
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.messageAlDetails.domain.MessageAlDetailsScreenActionCreator
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.attachmentpreview.toAttachmentPreviewScreen
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.messagedetailscontactinfo.toMessageDetailsContactInfoScreen
import com.pelvatia.sp.util.isImage
import javax.inject.Inject

@ApplicationScope
class MessageAlDetailsViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val screenActionCreator: MessageAlDetailsScreenActionCreator,
        private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
        private val analytics: ALAnalytics,
        private val externalIntentOwner: ExternalIntentOwner
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun loadMore() {
        store.dispatch(screenActionCreator.loadNextMessages())
    }

    fun retryTapped() {
        store.dispatch(screenActionCreator.retryLoadMessages())
    }

    fun onContactInfoTapped() {
        store.dispatch(screenActionCreator.trackContact(ContactType.CONTACT_BUTTON_CLICKED))
        store.dispatch(toMessageDetailsContactInfoScreen())
    }

    fun attachmentTapped(media: Media) {
        // Media without a URL is ignored, and nothing is dispatched.
        val url = media.url ?: return

        // Images open in an in-app preview built from the parsed Uri; any other type is passed to
        // an external viewer as the raw URL string.
        if (media.mimeType.isImage()) {
            val uri = Uri.parse(url)
            store.dispatch(toAttachmentPreviewScreen(uri))
        } else {
            externalIntentOwner.viewURL(url)
            store.dispatch(Unit)
        }
    }

    fun leadTapped(leadId: Long, source: String) {
        // Only a source equal to the redemption serialized name counts as a redemption; any other
        // string, including unknown values, is reported as a quote tap.
        if (source == LeadSource.REDEMPTION.serializedName) {
            MessageAlDetailsScreenAnalytics.eoItemTapped(
                    analytics,
                    store.currentState(),
                    leadId
            )
        } else {
            MessageAlDetailsScreenAnalytics.quoteTapped(
                    analytics,
                    store.currentState(),
                    leadId
            )
        }

        // The analytics calls above read store.currentState() before these dispatches, so they see
        // the state from before navigation.
        store.dispatch(leadDetailsScreenActionCreator.toLeadDetailsScreen(leadId))
        store.dispatch(screenActionCreator.trackContact(ContactType.LEAD_READ))
    }
}
