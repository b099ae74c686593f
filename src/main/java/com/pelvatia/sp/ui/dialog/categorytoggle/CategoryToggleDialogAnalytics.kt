/*
 * Sends analytics for the category toggle dialog: "Modal Fired" when it loads and "Modal Response"
 * when it closes with the user's answer. Both events read the dialog state from the current
 * AppState, tag the location as categories, add user and SPID properties and the category id, and
 * name the modal by its opt-in or opt-out kind.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object CategoryToggleDialogAnalytics : ScreenAnalytics<AppState> {

    private const val CATEGORY_ID = "categoryId"
    private const val OPT_IN = "Category Opt In"
    private const val OPT_OUT_REVIEWS = "Category Opt Out with Reviews"
    private const val OPT_OUT_NO_REVIEWS = "Category Opt Out without Reviews"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        val state = currentState.categoryToggleDialogState

        analytics.sendEvent {
            name { "Modal Fired" }

            properties {
                putUserAndSPIDProps(this@properties, currentState)
                putValue("activityLocation", "categories")
                putValue("description", getModalName(state))
                putValue(CATEGORY_ID, state.categoryId)
            }
        }
    }

    /**
     * This is not an override, so callers must invoke it when the dialog closes and pass the
     * user's answer themselves.
     */
    fun onClosed(analytics: ALAnalytics, currentState: AppState, userResponse: String) {
        val state = currentState.categoryToggleDialogState

        analytics.sendEvent {
            name { "Modal Response" }

            properties {
                putUserAndSPIDProps(this@properties, currentState)
                putValue("activityLocation", "categories")
                putValue("modalName", getModalName(state))
                putValue("userResponse", userResponse)
                putValue(CATEGORY_ID, state.categoryId)
            }
        }
    }

    private fun getModalName(state: CategoryToggleDialogState): String {
        // Opt-in ignores hasReviews; for example OPT_OUT with hasReviews true gives "Category Opt
        // Out with Reviews", and with false the without-reviews label.
        return if (state.type == CategoryToggleDialogType.OPT_IN) {
           OPT_IN
        } else {
            if (state.hasReviews) OPT_OUT_REVIEWS else OPT_OUT_NO_REVIEWS
        }
    }
}
