/*
 * Actions for the business list screen: load locations, go back, or open a location's reviews with
 * its ids, user name and origin value.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness

sealed class BusinessListAction {
    data object LoadLocations : BusinessListAction()
    data class NavigateToReviewsList(
        val locationId: String,
        val userName: String,
        val accountId: String,
        val originValue: Int
    ) : BusinessListAction()

    data object NavigateBack : BusinessListAction()
}
