/*
 * Sends push-settings analytics: a screen view when the screen loads, and an event each time a
 * notification type is toggled. Both add props via putUserAndSPIDProps from the given AppState.
 * The event turns the notification type and checked state into readable strings before sending.
 */
package com.pelvatia.sp.ui.pushsettings

import com.pelvatia.mobile.alpush.ALPushNotificationType
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object PushSettingsScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "push notifications"
    private const val EVENT_PUSH_SETTING_CHANGED = "Push Notification Changed"

    private const val PROP_NOTIFICATION_TYPE = "notificationType"
    private const val PROP_TOGGLE_STATE = "toggle"

    /**
     * Only the current state feeds the props; previous is not read.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {

        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, current)
                // The screen name is sent both as the screen's name and as a name property.
                putValue("name", SCREEN_NAME)
            }
        }
    }

    fun pushNotificationSettingToggled(analytics: ALAnalytics, state: AppState, notificationType: ALPushNotificationType, isChecked: Boolean) {
        analytics.sendEvent {
            name { EVENT_PUSH_SETTING_CHANGED }
            properties {
                putUserAndSPIDProps(this, state)
                putValue(PROP_NOTIFICATION_TYPE, notificationType.toAnalyticsValue())
                // The boolean goes out as a string, so isChecked true is sent as On and false as
                // Off.
                putValue(PROP_TOGGLE_STATE, if (isChecked) "On" else "Off")
            }
        }
    }

    /**
     * Any notification type other than the four listed is reported as Unknown.
     */
    private fun ALPushNotificationType.toAnalyticsValue(): String {
        return when (this) {
            ALPushNotificationType.MESSAGE_CENTER_NEW_MESSAGE -> "New Message"
            ALPushNotificationType.DEAL_REDEMPTION -> "New Deal"
            ALPushNotificationType.RAQ -> "New Quote"
            ALPushNotificationType.NEW_REVIEWS -> "New Review"
            else -> "Unknown"
        }
    }
}
