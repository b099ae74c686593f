/*
 * Reports an opened dynamic link as a "Dynamic Link Opened" analytics event. The event carries the
 * link's cid and entry_point_id query values, the full link text, the advertiser flag and the user
 * and SP ID properties taken from the app state.
 */
package com.pelvatia.sp.ui.dynamicLinks

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

object DynamicLinksAnalytics {

    fun dynamicLinkLoaded(analytics: ALAnalytics, dynamicLinkData: PendingDynamicLinkData?, appState: AppState) {
        // Nothing is sent when the data or its link is null. A missing cid or epid is left out of
        // the event, while url is always included.
        dynamicLinkData?.link?.let {
            val maybeCid = it.getQueryParameter("cid")
            val maybeEpid = it.getQueryParameter("entry_point_id")
            val url = it.toString()

            analytics.sendEvent {
                name {
                    "Dynamic Link Opened"
                }
                properties {
                    putValueIfNotNull("cid", maybeCid)
                    putValueIfNotNull("epid", maybeEpid)
                    putValue("url", url)
                    putValueIfNotNull("isAdvertiser", appState.session.sp?.isAdvertiser)
                    putUserAndSPIDProps(appState)
                }
            }
        }
    }
}
