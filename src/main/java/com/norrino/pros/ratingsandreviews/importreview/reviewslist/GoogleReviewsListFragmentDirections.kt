/*
 * Offers the single navigation action out of the reviews list screen: actionToImportSuccess
 * returns a NavDirections holding only the action id, with no arguments.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.pros.R

class GoogleReviewsListFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionToImportSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_googleReviewsListFragment_to_importGoogleReviewsSuccessFragment)
    }
}
