/*
 * Reports the post-submit dialog's screen view to analytics under the fixed SCREEN_NAME, attaching
 * user and SPID properties built from the state passed in as currentState.
 */
package com.pelvatia.sp.feature.bmt.advertise.ui.dialog

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object BmtAdvertiseSuccessDialogAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "post-submit business management tools interest request"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name {
                SCREEN_NAME
            }
            properties {
                // The properties block runs with this bound to the property builder, which
                // putUserAndSPIDProps fills from currentState.
                putUserAndSPIDProps(this, currentState)
            }
        }
    }
}
