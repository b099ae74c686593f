/*
 * Fixed set of bottom-bar tabs, each with its slot in the toolbar's button array and the view id
 * of its button.
 */
package com.norrino.pros.baseactivities.view.bottomnav

import androidx.annotation.IdRes
import com.norrino.pros.R
import java.io.Serializable

enum class BottomNavState(val position: Int, @IdRes val id: Int): Serializable {
    HOME(0, R.id.action_home),
    LEADS(1, R.id.action_leads),
    OPPCENTER(2, R.id.action_opp_center),
    MESSAGES(3, R.id.action_messages),
    REVIEWS(4, R.id.action_reviews);

    companion object {
        /**
         * Linear scan over all values; an unknown id yields null.
         */
        @JvmStatic fun getStateById(itemId: Int): BottomNavState? {
            for (state in values()) {
                if (state.id == itemId) {
                    return state
                }
            }
            return null
        }
    }
}
