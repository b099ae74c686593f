/*
 * Sends this screen's analytics events, choosing between a customer and a recipient screen name by
 * comparing an intent string with "add_customer". onLoad reads the intent from
 * addCustomerScreenState, while the tap and field-error handlers take it as a parameter.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer.ui

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendFieldErrors
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.google.gson.Gson

object AddCustomerScreenAnalytics : ScreenAnalytics<AppState> {
    private const val ADD_CUSTOMER_TAPPED_DESCRIPTION = "view select a recipient screen - new customer"
    private const val ADD_RECIPIENT_TAPPED_DESCRIPTION = "view select a recipient screen - new customer"
    private const val ADD_CUSTOMER_SCREEN_NAME = "angi pay - add a customer"
    private const val ADD_RECIPIENT_SCREEN_NAME = "angi pay - add a recipient"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        // Only an exact "add_customer" picks the customer name; for example "add_recipient" or an
        // empty string gives "angi pay - add a recipient".
        val screenName = if (currentState.addCustomerScreenState.intent == "add_customer") ADD_CUSTOMER_SCREEN_NAME else ADD_RECIPIENT_SCREEN_NAME
        analytics.sendScreen {
            name { screenName }
            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    /**
     * Each tap event is sent with the same screen name that onLoad would pick for that intent.
     */
    fun onAddCustomerTapped(analytics: ALAnalytics, state: AppState, intent: String) {
        if(intent == "add_customer") {
            analytics.sendItemTappedEvent(state, ADD_CUSTOMER_TAPPED_DESCRIPTION, ADD_CUSTOMER_SCREEN_NAME)
        } else {
            analytics.sendItemTappedEvent(state, ADD_RECIPIENT_TAPPED_DESCRIPTION, ADD_RECIPIENT_SCREEN_NAME)
        }
    }

    /**
     * otherErrors defaults to empty, so callers can report only text-field errors.
     */
    fun onFieldErrors(analytics: ALAnalytics, appState: AppState, resources: Resources, gson: Gson, textFields: Map<String, EditTextState>, otherErrors: Map<String, String> = emptyMap(), intent: String) {
        analytics.sendFieldErrors(appState, if (intent == "add_customer") ADD_CUSTOMER_SCREEN_NAME else ADD_RECIPIENT_SCREEN_NAME, resources, gson, textFields, otherErrors)
    }
}
