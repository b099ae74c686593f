/*
 * Reports quick-message sheet and phone-state permission interactions to ALAnalytics as screen
 * views or "Item Tapped" events. Each callback reads the store's current AppState when it fires
 * and passes it, with the property builder, to putUserAndSPIDProps. The properties therefore
 * reflect the state at call time, not at construction. The tap events differ only in their
 * location and description values.
 */
package com.pelvatia.sp.feature.quickmessage

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState
import com.norrino.sharedcomponents.quickmessages.QuickMessageLogger

/**
 * Both dependencies are mutable vars, so a replaced analytics or store takes effect from the next
 * callback onward.
 */
class AdsQuickMessageLogger(
        var analytics: ALAnalytics,
        var store: Store<AppState, Any>)
    : QuickMessageLogger {

    override fun onQuickMessageViewed() {
        analytics.sendScreen {
            name { "quick message sheet" }
            properties { putUserAndSPIDProps(this, store.currentState()) }
        }
    }

    override fun onSendTapped() {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(this, store.currentState())
                putValue("location", "quick message")
                putValue("description", "send")
            }
        }
    }

    override fun onNoThanksTapped() {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(this, store.currentState())
                putValue("location", "quick message")
                putValue("description", "no thanks")
            }
        }
    }

    /**
     * Edits are logged under the same "Item Tapped" event name as taps and are told apart only by
     * the description "edited message".
     */
    override fun onMessageEdited() {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(this, store.currentState())
                putValue("location", "quick message")
                putValue("description", "edited message")
            }
        }
    }

    override fun onPermissionDialogShown() {
        analytics.sendScreen {
            name { "phone state permissions" }
            properties { putUserAndSPIDProps(this, store.currentState()) }
        }
    }

    override fun onPermissionResult(isGranted: Boolean) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(this, store.currentState())
                putValue("location", "phone state permissions")
                // True becomes "Allow" and false becomes "Deny"; the location matches the screen
                // name sent by onPermissionDialogShown.
                putValue("description", if (isGranted) "Allow" else "Deny")
            }
        }
    }
}
