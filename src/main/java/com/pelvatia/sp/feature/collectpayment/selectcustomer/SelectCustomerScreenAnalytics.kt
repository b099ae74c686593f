/*
 * Sends analytics for the select-customer screen: a screen view on load, and item-tapped events
 * for adding a customer, tapping a recent lead or a search result, and submitting a name search.
 * Each event pairs the shared screen name with its own description and the app state passed in.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object SelectCustomerScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "angi pay - select a customer"
    
    private const val ADD_CUSTOMER_TAPPED_DESCRIPTION = "view add a customer screen"
    private const val CUSTOMER_LEAD_TAPPED_DESCRIPTION = "view select a recipient screen - recent lead"
    private const val CUSTOMER_INFO_TAPPED_DESCRIPTION = "view select a recipient screen - search result"
    private const val CUSTOMER_SEARCHED_DESCRIPTION = "submit search by customer name"

    /**
     * Only currentState is read, to attach the user and SP id properties; prevState is ignored.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putUserAndSPIDProps(this, currentState)
            }
        }
    }

    fun addCustomerTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, ADD_CUSTOMER_TAPPED_DESCRIPTION, SCREEN_NAME)
    }

    fun customerLeadCardTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, CUSTOMER_LEAD_TAPPED_DESCRIPTION, SCREEN_NAME)
    }

    /**
     * A submitted search goes out as the same item-tapped event as the card taps, told apart only
     * by its description.
     */
    fun customerSearched(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, CUSTOMER_SEARCHED_DESCRIPTION, SCREEN_NAME)
    }

    fun customerInfoCardTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, CUSTOMER_INFO_TAPPED_DESCRIPTION, SCREEN_NAME)
    }
}
