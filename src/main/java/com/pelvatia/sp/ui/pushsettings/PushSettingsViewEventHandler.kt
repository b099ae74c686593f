/*
 * Turns push settings screen taps into store dispatches. Back navigates away. Toggling a known
 * contact preference is logged to analytics and then sent as a subscription update.
 */
package com.pelvatia.sp.ui.pushsettings

import com.pelvatia.mobile.alpush.ALPushNotificationType
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class PushSettingsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: PushSettingsScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun handleToggle(contactPref: ContactPreference?) {
        // Only these four keys map to a push type. Any other key, or a null preference, returns
        // early, so nothing is logged or dispatched.
        val pushType = when (contactPref?.key) {
            "quote_request_push" -> ALPushNotificationType.RAQ
            "message_center_push" -> ALPushNotificationType.MESSAGE_CENTER_NEW_MESSAGE
            "deal_claim_push" -> ALPushNotificationType.DEAL_REDEMPTION
            "review_roundup_push" -> ALPushNotificationType.NEW_REVIEWS
            else -> return
        }

        // The analytics event is sent before the update is dispatched. It uses the current store
        // state and the preference's enabled value exactly as passed in.
        contactPref?.let {
            PushSettingsScreenAnalytics.pushNotificationSettingToggled(
                analytics,
                store.currentState(),
                pushType,
                it.enabled
            )

            store.dispatch(screenActionCreator.updateSubscription(it))
        }
    }
}
