/*
 * Sends analytics for the showcase detail screen: a screen event when the dialog loads and an
 * item-tapped event when sharing opens. Both read the showcase id from the dialog state and report
 * it as projectId only when it is non-null.
 */
package com.pelvatia.sp.ui.showcase.detail

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ShowcaseDetailScreenAnalytics : ScreenAnalytics<AppState> {

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {

        val projectId = currentState.showcaseDetailDialogState.showcaseId

        // The screen name is sent both as the event name and as its name property, alongside user
        // and SPID properties.
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
                putValueIfNotNull("projectId", projectId)
            }
        }
    }

    // region Event
    fun shareShowcaseTapped(analytics: ALAnalytics, appState: AppState) {
        val projectId = appState.showcaseDetailDialogState.showcaseId

        // Tagged with the share description and the same screen name that onLoad uses.
        analytics.sendItemTappedEvent(
                appState,
                DESC_PROJECT_SHARE_INDIVIDUAL,
                SCREEN_NAME
        ) {
            // Properties
            putValueIfNotNull(PROP_PROJECT_ID, projectId)
        }
    }
    // endregion Event

    // region Implementation
    private const val SCREEN_NAME = "project showcase - webview of project on visitor"

    private const val DESC_PROJECT_SHARE_INDIVIDUAL = "view share options to share project"

    private const val PROP_PROJECT_ID = "projectId"
    // endregion Implementation
}
