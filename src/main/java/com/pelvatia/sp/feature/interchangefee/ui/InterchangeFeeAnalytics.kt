/*
 * Reports analytics for the interchange fee dialog: a screen event on load, plus item-tapped
 * events when terms are accepted or the dialog closes without acceptance. Both tap events put the
 * acceptance flag under one shared key, true or false, and acceptance also adds the external ID.
 * Location constants are public so callers can tag acceptance from another screen.
 */
package com.pelvatia.sp.feature.interchangefee.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object InterchangeFeeAnalytics : ScreenAnalytics<AppState> {

  private const val PARAM_EXTERNAL_ID = "externalId"
  private const val PARAM_DESCRIPTION_WHEN_ACCEPT_TERMS = "Interchange Fee Accepted"
  private const val PARAM_DESCRIPTION_WHEN_CLOSE_DIALOG_WITHOUT_ACCEPT = "Interchange Dialog Closed"
  private const val PARAM_INTERCHANGE_FEE_STATUS = "interchangeFeeAccepted"

  const val LOCATION_DIALOG = "InterchangeFee"
  const val LOCATION_ADD_BANK_ACCOUNT = "AddBankAccount"

  /**
   * Only currentState feeds the properties; prevState goes unused.
   */
  override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
    analytics.sendScreen {
      name { LOCATION_DIALOG }
      properties {
        putValue("name", LOCATION_DIALOG)
        putUserAndSPIDProps(currentState)
      }
    }
  }

  fun consentTermsAndConditions(
    analytics: ALAnalytics,
    state: AppState,
    externalId: String,
    location: String = LOCATION_DIALOG
  ) {

    analytics.sendItemTappedEvent(state, PARAM_DESCRIPTION_WHEN_ACCEPT_TERMS, location) {
      putValue(PARAM_INTERCHANGE_FEE_STATUS, true)
      putValue(PARAM_EXTERNAL_ID, externalId)
    }

  }

  fun closeDialogCloseWithoutAcceptTerms(
    analytics: ALAnalytics,
    state: AppState,
  ) {

    // Location is fixed to the dialog here, whereas acceptance lets callers override it.
    analytics.sendItemTappedEvent(state, PARAM_DESCRIPTION_WHEN_CLOSE_DIALOG_WITHOUT_ACCEPT, LOCATION_DIALOG) {
      putValue(PARAM_INTERCHANGE_FEE_STATUS, false)
    }
  }
}
