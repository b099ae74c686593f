/*
 * Handles user actions from the showcase detail dialog. Dismissal dispatches GoBack to the store,
 * and sharing builds a link from the stored leaf slug and hands it to the external share client.
 */
package com.pelvatia.sp.ui.showcase.detail

import android.net.Uri
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import javax.inject.Inject

@ApplicationScope
class ShowcaseDetailDialogViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val externalIntentOwner: ExternalIntentOwner,
        private val analytics: ALAnalytics
) {
    fun onDismiss() {
        store.dispatch(GoBack())
    }

    /**
     * Does nothing, not even the analytics event, when no leaf slug is stored. The link carries
     * the given showcaseId and its own entry_point_id value.
     */
    fun onShareShowcaseTapped(showcaseId: Long) {
        store.currentState().showcasesScreenState.leafSlug?.let { slug ->
            val shareUrl = Uri.parse(slug.url)
                .buildUpon()
                .appendQueryParameter("showcaseId", showcaseId.toString())
                .appendQueryParameter("entry_point_id", "34231797")
                .build()
                .toString()

            externalIntentOwner.openShareClient(shareUrl)
            ShowcaseDetailScreenAnalytics.shareShowcaseTapped(analytics, store.currentState())
        }
    }
}
