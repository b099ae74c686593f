/*
 * Sends the delinquency banner's taps as "Item Tapped" analytics events. Each public tap method
 * passes a fixed description to sendItemTapped. Payment-info and phone taps report the banner's
 * own screen name as their location, while a banner tap reports the screen on top of root
 * navigation. onLoad sends nothing.
 */
package com.pelvatia.sp.ui.delinquency.ui.banner

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.messages.MessagesScreen
import com.pelvatia.sp.ui.reviews.ReviewsScreen

object DelinquencyBannerAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "Delinquent CTA"
    private const val UPDATE_INFO = "Update Advertising Payment Info"
    private const val CALL_PHONE = "AL Phone Number"
    /**
     * The banner tap sends this as its description. Its text matches SCREEN_NAME, which the other
     * two taps send as their location.
     */
    private const val DELINQUENT_CTA = "Delinquent CTA"
    
    override fun onLoad(
        analytics: ALAnalytics, previous: AppState, current: AppState
    ) {
        // no-op
    }

    fun updatePaymentInfoPressed(analytics: ALAnalytics) {
        sendItemTapped(analytics, UPDATE_INFO, SCREEN_NAME)
    }

    fun phoneTapped(analytics: ALAnalytics) {
        sendItemTapped(analytics, CALL_PHONE, SCREEN_NAME)
    }

    fun bannerTapped(appState: AppState, analytics: ALAnalytics) {
        sendItemTapped(analytics, DELINQUENT_CTA, determineScreenName(appState))
    }

    /**
     * Every event has the same name and only description and activityLocation vary, so those two
     * properties are what tell the taps apart.
     */
    private fun sendItemTapped(analytics: ALAnalytics, description: String, activityLocation: String) =
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("description", description)
                putValue("activityLocation", activityLocation)
            }
        }

    // Reports the activity location based on the screen on top of the root navigation
    private fun determineScreenName(appState: AppState): String {
        val topScreenKey = appState.rootNavigation.top.key
        // Any other top screen gives an empty location, and the event is still sent.
        return when(topScreenKey) {
            LeadsScreen -> "leads"
            MessagesScreen -> "Messages Home"
            ReviewsScreen -> "reviews"
            MyBusinessScreen -> "my business"
            else -> ""
        }
    }
}
