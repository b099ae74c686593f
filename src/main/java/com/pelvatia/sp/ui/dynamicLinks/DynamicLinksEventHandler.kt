/*
 * Handles an incoming dynamic link by walking its query parameter names. The cid and
 * entry_point_id values are stored in the session through cacheable-success actions, and a
 * deeplinkType value may open an ANGI pay screen. Other parameters are ignored. After the walk,
 * the link is reported to analytics with the state read after these dispatches.
 */
package com.pelvatia.sp.ui.dynamicLinks

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.component.cacheable.RequestCacheableSuccess
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.angipay.ui.splash.ToANGIPaySplashScreen
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.util.delayedAction
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import javax.inject.Inject

private const val CID = "cid"
private const val ENTRY_POINT_ID = "entry_point_id"
private const val DEEPLINKTYPE = "deeplinkType"
private const val ANGI_PAY_SPLASH_SCREEN = "AngiPaySplashScreen"
private const val ANGI_PAY_ACTIVITY_HUB = "AngiPayActivityHub"

@ApplicationScope
class DynamicLinksEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val dynamicLinksActions: DynamicLinksActionCreator,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val analytics: ALAnalytics
) {

    /**
     * A null argument does nothing at all, not even the analytics event.
     */
    fun handleDynamicLinkClick(pendingDynamicLinkData: PendingDynamicLinkData?) {
        pendingDynamicLinkData?.let { pendingDynamicLinkDataNonNull ->
            val deepLinkData = pendingDynamicLinkDataNonNull.link
            // A null link gives an empty set, so only the analytics call runs, and that call sends
            // nothing for a null link.
            val queryParameterNames = deepLinkData?.queryParameterNames.orEmpty()

            // Each name appears once in the set, and getQueryParameter returns the first value of
            // a repeated parameter, so ?cid=1&cid=2 stores "1".
            queryParameterNames.forEach { queryParameterName ->
                when (queryParameterName) {
                    // The value is stored under the scope of the current session cid entry. For
                    // example, ?cid=42 dispatches a success carrying "42".
                    CID -> pendingDynamicLinkDataNonNull.link?.getQueryParameter(CID)?.let { cid ->
                        store.dispatch(RequestCacheableSuccess(store.currentState().session.cid.scope, cid))
                    }
                    ENTRY_POINT_ID -> pendingDynamicLinkDataNonNull.link?.getQueryParameter(ENTRY_POINT_ID)?.let { epid ->
                        store.dispatch(RequestCacheableSuccess(store.currentState().session.epid.scope, epid))
                    }
                    DEEPLINKTYPE -> {
                        val deepLinkType = pendingDynamicLinkDataNonNull.link?.getQueryParameter(DEEPLINKTYPE)
                        handleDeepLink(deepLinkType)
                    }
                }
            }

            DynamicLinksAnalytics.dynamicLinkLoaded(
                analytics,
                pendingDynamicLinkData,
                store.currentState()
            )
        }
    }

    /**
     * Any value other than the two screen names, including null, is ignored.
     */
    private fun handleDeepLink(maybeDeepLink: String?) {
        when (maybeDeepLink) {
            ANGI_PAY_SPLASH_SCREEN -> {
                // The splash opens first; the backstack is reset to home after a short delay, as for the hub
                store.dispatch(ToANGIPaySplashScreen)
                store.dispatch(delayedAction(ResetBackstack(listOf(HomeScreen)), 500L))
            }
            // The hub navigation action is built by the ANGI pay action creator rather than being
            // a fixed object.
            ANGI_PAY_ACTIVITY_HUB -> {
                store.dispatch(angiPayScreenActionCreator.toANGIPayActivityHubScreen())
                store.dispatch(delayedAction(ResetBackstack(listOf(HomeScreen)), 500L))
            }
        }
    }
}
