/*
 * Handles the gateway's advertise-with-us reply. A successful reply records an analytics event
 * marked as sent, dispatches HomeAdvertiseWithUsSuccess, and then shows an alert with the success
 * message and only an OK button.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState

class AdvertiseWithUsResponseHandler(private val creator: HomeScreenActionCreator,
                                     private val action: AsyncAction<AppState>) :
    (AdvertiseWithUsResponse) -> Unit {
    override fun invoke(response: AdvertiseWithUsResponse) {
        if (response.success) {
            HomeScreenAnalytics.advertiseRequestSent(creator.analytics, action.currentState, true)
            action.dispatch(HomeAdvertiseWithUsSuccess)
            val message = creator.resources.getString(R.string.advertise_with_us_success_message)
            val okString = creator.resources.getString(R.string.button_ok)
            val alertAction = ShowAlertDialog(message, positiveButtonText = okString)
            action.dispatch(alertAction)
        } else {
            // A reply whose success flag is false goes to the same failure path that
            // AdvertiseWithUsErrorHandler uses for a thrown error.
            creator.advertiseWithUsFailure()
        }
    }
}
