/*
 * Defines the calls the summary presenter makes on its screen, on top of the bottom navigation
 * view. They cover loaded data, loading and error dialogs, navigation, per-item send results and
 * list refreshes.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.ratingsandreviews.model.RatingsAndReviewsCustomer
import com.norrino.pros.ratingsandreviews.model.ReviewsModel
import com.norrino.reviews.model.SPReviewDTO

interface RatingsAndReviewsRequestReviewSummaryView : BottomNavView {
    /**
     * The map is keyed by a Long id and tells the customer adapter which customers have hit the
     * request limit.
     */
    fun onRecentLeadsLoaded(customers: Array<RatingsAndReviewsCustomer>, maxRequestReviewAttemptsSentMap: Map<Long, Boolean>)
    fun setReviewsLoadingDialogVisible(visible: Boolean)
    fun onReviewsLoaded(model: ReviewsModel?)
    fun onCVRListLoaded(spReviewList: List<SPReviewDTO>)
    fun showGenericErrorDialog()
    fun navigateToOpenReviews(showBackArrow: Boolean, fromBottomNav: Boolean)
    fun navigateToAllReviews(fromBottomNav: Boolean)
    fun showErrorDialog(title: String, message: String)
    fun setSharableLink(link: String)
    fun hideLoadingDialog()
    fun showLoadingDialog()
    fun refreshRecyclerView()
    fun refreshCVRRecyclerView()
    fun requestReviewCompleted(success: Boolean, customer: RatingsAndReviewsCustomer)
    fun requestCVRReviewCompleted(success: Boolean, maxRequestsSent: Boolean, cvr: SPReviewDTO)

    /**
     * Returns false when no app could take the SMS intent, so the caller can fall back.
     */
    fun sendText(phone: String, smsContent: String): Boolean

}
