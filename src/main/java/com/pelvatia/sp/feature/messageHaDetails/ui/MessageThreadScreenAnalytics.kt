/*
 * Builds the analytics events for the message thread screen, each tagged with the screen name
 * "message thread". Each tap-style method sends its fixed label, the screen name and the given
 * AppState through sendItemTappedCorrectActivityLocationEvent. onLoad sends a screen view instead,
 * and onMessagesLoaded sends a timed event. The object keeps no state between calls, so its
 * methods can be called in any order. Callers supply the analytics instance and the state on every
 * call.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedCorrectActivityLocationEvent
import com.pelvatia.sp.data.redux.AppState
import timber.log.Timber

object MessageThreadScreenAnalytics : ScreenAnalytics<AppState> {
    /**
     * These labels are sent verbatim as event names or item labels, so editing one changes the
     * value that analytics receives.
     */
    private const val SCREEN_NAME = "message thread"
    private const val SEND_MESSAGE = "send message"
    private const val SEND_PHOTO = "send photo"
    private const val MESSAGE_SENT = "message sent"
    private const val CAMERA_ICON_TAP = "camera icon tap"
    private const val PHOTO_ICON_TAP = "photo icon tap"
    private const val CAMERA_PERMISSION_DENIED = "camera permissions: don't allow"
    private const val PHOTO_PERMISSION_DENIED = "photo library permissions: don't allow"

    /**
     * prevState is ignored. The screen view carries the fixed name, a "name" property and the
     * properties that putUserAndSPIDProps adds from currentState.
     */
    override fun onLoad(
        analytics: ALAnalytics,
        prevState: AppState,
        currentState: AppState
    ) {
        analytics.sendScreen {
            name {
                SCREEN_NAME
            }

            properties {
                putValue("name", "message thread")
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun onSendMessage(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            SEND_MESSAGE,
            SCREEN_NAME
        )
    }

    fun onSendPhoto(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            SEND_PHOTO,
            SCREEN_NAME
        )
    }
    fun onMessageSent(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            MESSAGE_SENT,
            SCREEN_NAME
        )
    }

    fun onCameraIconTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            CAMERA_ICON_TAP,
            SCREEN_NAME
        )
    }

    fun onPhotoIconTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            PHOTO_ICON_TAP,
            SCREEN_NAME
        )
    }

    fun onCameraPermissionDenied(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            CAMERA_PERMISSION_DENIED,
            SCREEN_NAME
        )
    }

    fun onGalleryPermissionDenied(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedCorrectActivityLocationEvent(
            state,
            PHOTO_PERMISSION_DENIED,
            SCREEN_NAME
        )
    }
    /**
     * First logs the load time and messaging version under the MessageThreadLoadTime tag, then
     * sends a "message thread loaded" event. For example, elapsedTimeMillis 350 is logged as
     * elapsedTimeMillis 350 and sent as the property elapsedTimeMilliseconds 350, together with
     * the given messagingVersion.
     */
    fun onMessagesLoaded(analytics: ALAnalytics, state: AppState, elapsedTimeMillis: Long, messagingVersion: String) {
        Timber.tag("MessageThreadLoadTime").d("{'elapsedTimeMillis' : $elapsedTimeMillis, 'version' : $messagingVersion }")
        analytics.sendEvent {
            name { "message thread loaded" }

            properties {
                putUserAndSPIDProps(state)
                // leadId comes from the screen state's recipientId and is left out of the event
                // when that id is null.
                putValueIfNotNull("leadId", state.messageHaDetailsScreenState.recipientId)
                putValue("messagingVersion", messagingVersion)
                putValue("elapsedTimeMilliseconds", elapsedTimeMillis)
            }
        }
    }
}
