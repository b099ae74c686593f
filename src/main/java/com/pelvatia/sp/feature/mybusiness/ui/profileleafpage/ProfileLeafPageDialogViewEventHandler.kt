/*
 * Handles the user actions from the profile leaf page sheet. A dismissal dispatches GoBack to the
 * store. A share tap sends the URL of the first leaf slug to the external share client and then
 * records the tap in analytics.
 */
package com.pelvatia.sp.feature.mybusiness.ui.profileleafpage

import android.net.Uri
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import javax.inject.Inject

@ApplicationScope
class ProfileLeafPageDialogViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val externalIntentOwner: ExternalIntentOwner,
        private val analytics: ALAnalytics,
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onShareProfileLeafPageTapped() {
        // This reads the same first slug that the view loaded, so the shared URL matches the page
        // shown as long as the state has not changed. If there are no slugs, nothing is shared and
        // no event is sent.
        val leafSlug = store.currentState()
                .myBusinessScreenState
                .leafSlugs
                .firstOrNull() ?: return
        val url = Uri.parse(leafSlug.url).toString()
        externalIntentOwner.openShareClient(url)
        ProfileLeafPageDialogAnalytics.onShareProfileLeafPageTapped(analytics, store.currentState())
    }
}
