/*
 * Reports analytics for the project showcase: screen views and taps on the list, its action menu
 * and its remove dialog. Screen views go through ALAnalytics.sendScreen, with the screen name also
 * stored as a "name" property and user and SPID properties read from the AppState. Taps go through
 * sendItemTappedEvent with a description and the screen the tap came from, and taps on one project
 * also add its id. The object keeps no state, and onLoad sends nothing, so callers must send each
 * screen view themselves.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object ShowcasesScreenAnalytics: ScreenAnalytics<AppState> {

    /**
     * Property key for the project id on tap events.
     */
    private const val PROP_PROJECT_ID = "projectId"

    /**
     * Public so callers can pass these names to sendScreen, which uses them for the list with and
     * without projects.
     */
    const val SCREEN_SHOWCASE_PROJECTS = "project showcase - with projects"
    const val SCREEN_SHOWCASE_PROJECTS_NONE = "project showcase - no projects"
    /**
     * Used both as a screen name and as the screen that taps on the menu or modal are reported
     * from.
     */
    private const val SCREEN_SHOWCASE_ACTION_MENU = "project showcase - project action menu"
    private const val SCREEN_SHOWCASE_DIALOG_REMOVE = "project showcase - remove project modal"

    private const val DESC_PROJECT_VIEW = "view published project"
    private const val DESC_PROJECT_SHARE_ALL = "view share options to share all projects"
    private const val DESC_PROJECT_ADD = "view add a project screen"
    private const val DESC_PROJECT_ACTION_MENU_VIEW = "view action menu for project"
    private const val DESC_PROJECT_ACTION_EDIT = "view edit project screen"
    private const val DESC_PROJECT_ACTION_REMOVE = "view remove project modal"
    private const val DESC_PROJECT_DIALOG_REMOVE_CONFIRM = "submit removal of project"

    /**
     * Sends a view of whichever showcase screen the caller names; the name appears both as the
     * event name and as a property.
     */
    fun sendScreen(analytics: ALAnalytics, appState: AppState, screenName: String) {
        analytics.sendScreen {
            name { screenName }
            properties {
                putValue("name", screenName)

                putUserAndSPIDProps(appState)
            }
        }
    }

    /**
     * Sends nothing on load, so views reach analytics only through the explicit send methods.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) { }

    fun sendShowcaseActionMenuScreen(analytics: ALAnalytics, appState: AppState) {
        analytics.sendScreen {
            name { SCREEN_SHOWCASE_ACTION_MENU }
            properties {
                putValue("name", SCREEN_SHOWCASE_ACTION_MENU)
                putUserAndSPIDProps(appState)
            }
        }
    }

    fun sendShowcaseRemoveDialogScreen(analytics: ALAnalytics, appState: AppState, projectId: Long) {
        analytics.sendScreen {
            name { SCREEN_SHOWCASE_DIALOG_REMOVE }
            properties {
                putValue("name", SCREEN_SHOWCASE_DIALOG_REMOVE)
                putUserAndSPIDProps(appState)
            }
        }
    }

    /**
     * Screen-level tap with no project id.
     */
    fun shareAllShowcasesTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, DESC_PROJECT_SHARE_ALL, SCREEN_SHOWCASE_PROJECTS)
    }

    fun showcaseAddTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, DESC_PROJECT_ADD, SCREEN_SHOWCASE_PROJECTS)
    }

    /**
     * The trailing block adds the project id to the tap event's properties.
     */
    fun showcaseActionMenuTapped(analytics: ALAnalytics, appState: AppState, projectId: Long) {
        analytics.sendItemTappedEvent(appState, DESC_PROJECT_ACTION_MENU_VIEW, SCREEN_SHOWCASE_PROJECTS) {
            putValue(PROP_PROJECT_ID, projectId)
        }
    }

    /**
     * Reported from the action menu screen, where this option is chosen.
     */
    fun showcaseOptionEditTapped(analytics: ALAnalytics, appState: AppState, projectId: Long) {
        analytics.sendItemTappedEvent(appState, DESC_PROJECT_ACTION_EDIT, SCREEN_SHOWCASE_ACTION_MENU) {
            putValue(PROP_PROJECT_ID, projectId)
        }
    }

    fun showcaseOptionRemoveTapped(analytics: ALAnalytics, appState: AppState, projectId: Long) {
        analytics.sendItemTappedEvent(appState, DESC_PROJECT_ACTION_REMOVE, SCREEN_SHOWCASE_ACTION_MENU) {
            putValue(PROP_PROJECT_ID, projectId)
        }
    }

    /**
     * Reported from the remove modal screen when the removal is submitted.
     */
    fun showcaseRemoveDialogConfirmTapped(analytics: ALAnalytics, appState: AppState, projectId: Long) {
        analytics.sendItemTappedEvent(appState, DESC_PROJECT_DIALOG_REMOVE_CONFIRM, SCREEN_SHOWCASE_DIALOG_REMOVE) {
            putValue(PROP_PROJECT_ID, projectId)
        }
    }

    /**
     * Tap on a list row, which opens the published project.
     */
    fun showcaseItemTapped(analytics: ALAnalytics, appState: AppState, projectId: Long) {
        analytics.sendItemTappedEvent(appState, DESC_PROJECT_VIEW, SCREEN_SHOWCASE_PROJECTS) {
            putValue(PROP_PROJECT_ID, projectId)
        }
    }

}
