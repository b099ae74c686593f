/*
 * Builds and sends analytics for the screen where categories are added, turning the current app
 * state and user actions into screen-view and event calls on the given analytics client. Every
 * event takes its screen label from one state flag, so single-select and multi-select modes report
 * under different names. The object holds no mutable state, and each call reads only the state
 * passed to it.
 */
package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AddCategoriesScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME_SINGLE = "add category"
    private const val SCREEN_NAME_MULTI = "add categories"
    private const val SAVE_CATEGORIES = "Save Categories"

    /**
     * Returns the plural label when the screen state's multiSelect flag is true and the singular
     * one otherwise. Every event below uses this label as its name or location.
     */
    internal fun screenName(currentState: AppState): String =
        if (currentState.addCategoriesScreenState.multiSelect) {
            SCREEN_NAME_MULTI
        } else {
            SCREEN_NAME_SINGLE
        }

    /**
     * The label comes from currentState alone, so the same name is sent whatever the previous
     * state was.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name {
                screenName(currentState)
            }
            properties {
                putValue("name", screenName(currentState))
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun saveCategoriesTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendItemTappedEvent(currentState, SAVE_CATEGORIES, screenName(currentState))
    }

    /**
     * Ids are joined into one comma-separated value, so [3, 7] becomes "3,7".
     */
    fun categoriesSaved(analytics: ALAnalytics, currentState: AppState, categoryIds: List<Int>) {
        analytics.sendEvent {
            name {
                SAVE_CATEGORIES
            }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("categoryId", categoryIds.joinToString(","))
                putValue("activityLocation", screenName(currentState))
            }
        }
    }

    fun onSearchFieldFocus(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendItemTappedEvent(
            currentState,
            "service provided search field focus",
            screenName(currentState)
        )
    }

    fun onSearchCleared(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendItemTappedEvent(
            currentState,
            "service provided clear search",
            screenName(currentState)
        )
    }

    /**
     * Sent as a generic "Item Tapped" event, with the chosen category's name carried in
     * serviceSelection.
     */
    fun searchResultSelected(analytics: ALAnalytics, currentState: AppState, categoryName: String) {
        analytics.sendEvent {
            name {
                "Item Tapped"
            }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("name", "service provided search results select")
                putValue("serviceSelection", categoryName)
                putValue("activityLocation", screenName(currentState))
            }
        }
    }

    /**
     * Only the number of ids is reported, not the ids themselves; three results give 3.
     */
    fun searchResults(analytics: ALAnalytics, currentState: AppState, categoryIds: List<Int>) {
        analytics.sendEvent {
            name {
                "Item Tapped"
            }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("name", "service provided search results returned")
                putValue("numberOfSearchResults", categoryIds.size)
                putValue("activityLocation", screenName(currentState))
            }
        }
    }
}
