/*
 * Builds the navigation step from the business list to the reviews list. The factory wraps four
 * values in a NavDirections whose action id names that destination and whose arguments bundle
 * stores each value under its own key. The constructor is private, so the class only holds the
 * companion factory and the nested action type.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.norrino.pros.R

class GoogleBusinessListFragmentDirections private constructor() {
    data class ActionGoogleBusinessListFragmentToGoogleReviewsListFragment(
        val originValue: Int,
        val locationId: String,
        val userName: String,
        val accountId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_googleBusinessListFragment_to_googleReviewsListFragment

        /**
         * A new Bundle is built on every read, so changes a caller makes to one copy don't affect
         * the action or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("originValue", this.originValue)
                result.putString("locationId", this.locationId)
                result.putString("userName", this.userName)
                result.putString("accountId", this.accountId)
                return result
            }
    }

    companion object {
        @CheckResult
        fun actionGoogleBusinessListFragmentToGoogleReviewsListFragment(
            originValue: Int,
            locationId: String,
            userName: String,
            accountId: String
        ): NavDirections =
            ActionGoogleBusinessListFragmentToGoogleReviewsListFragment(
                originValue,
                locationId,
                userName,
                accountId
            )
    }
}
