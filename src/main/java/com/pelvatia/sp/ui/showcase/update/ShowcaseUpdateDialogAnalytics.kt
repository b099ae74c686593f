/*
 * Sends one screen event when the showcase update dialog loads. The screen name depends only on
 * the dialog state's showcase id: no id means add, and any id means edit. The event also carries
 * user and SPID properties from the current state.
 */
package com.pelvatia.sp.ui.showcase.update

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object ShowcaseUpdateDialogAnalytics: ScreenAnalytics<AppState> {
    private val SCREEN_NAME_WEBVIEW_SHOWCASE_ADD = "project showcase - webview for add a project"
    private val SCREEN_NAME_WEBVIEW_SHOWCASE_EDIT = "project showcase - webview for edit a project"
    private const val PROP_PROJECT_ID = "projectId"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        with(currentState.showcaseUpdateDialogState.showcaseId) {
            val screenName = if (null == this) SCREEN_NAME_WEBVIEW_SHOWCASE_ADD else SCREEN_NAME_WEBVIEW_SHOWCASE_EDIT
            analytics.sendScreen {
                name { screenName }
                properties {
                    putValue("name", screenName)
                    putUserAndSPIDProps(currentState)
                    // this@with is the showcase id, so an add screen sends no projectId, and id 12
                    // sends projectId 12.
                    putValueIfNotNull(PROP_PROJECT_ID, this@with)
                }
            }
        }
    }
}
