/*
 * Defines each kind of recommendation card: its title, optional subtitle, close and success
 * messages, icon, and sort priority. The priority is taken from the matching
 * RecommendationCategoryPriority entry. Each kind also maps to the action built when its card is
 * tapped and the one built when it is dismissed. Both actions come from getters that construct a
 * new object on every read.
 */
package com.norrino.pros.recommendations.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norrino.pros.R

/** The kinds of recommendation; a screen that completes one hands its ordinal back to the recommendations. */
enum class RecommendationCategory(
    @StringRes val title: Int,
    @StringRes val subtitle: Int?,
    @StringRes val closeMessage: Int,
    @StringRes val successMessage: Int,
    @DrawableRes val icon: Int,
    val priority: Int
) {
    /**
     * All categories share the same close and success messages. Only the title, subtitle, icon and
     * priority vary, and a null subtitle means the card has none.
     */
    SUBSCRIPTION_BUDGET(R.string.recommendation_subscription_budget_title, null, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_notification, RecommendationCategoryPriority.SUBSCRIPTION_BUDGET.priority),
    FINISH_PROFILE(R.string.recommendation_finish_account_title, null, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_user_avatar, RecommendationCategoryPriority.FINISH_PROFILE.priority),
    REQUEST_REVIEW(R.string.recommendation_request_review_title, R.string.recommendation_request_review_subtitle, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_messages, RecommendationCategoryPriority.REQUEST_REVIEW.priority),
    RECOMMENDED_ZIPS(R.string.recommendation_recommended_zips_title, R.string.recommendation_recommended_zips_subtitle, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_map_pin, RecommendationCategoryPriority.RECOMMENDED_ZIPS.priority),
    PROFILE_PHOTO(R.string.recommendation_profile_photo_title, null, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_camera, RecommendationCategoryPriority.PROFILE_PHOTO.priority),
    PUSH_NOTIFICATIONS(R.string.recommendation_push_notifications_title, null, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_notification, RecommendationCategoryPriority.PUSH_NOTIFICATIONS.priority),
    AUTOMATED_MESSAGING(R.string.recommendation_automated_messaging_title, null, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_messages, RecommendationCategoryPriority.AUTOMATED_MESSAGING.priority),
    /**
     * PROFILE borrows FINISH_PROFILE's priority, so the two rank as equals.
     */
    PROFILE(R.string.recommendation_profile_title, null, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_user_avatar, RecommendationCategoryPriority.FINISH_PROFILE.priority),
    /**
     * REQUEST_REVIEW_CVR repeats REQUEST_REVIEW's strings, icon and priority. Only its tapped
     * action differs; its dismissed action is the same.
     */
    REQUEST_REVIEW_CVR(R.string.recommendation_request_review_title, R.string.recommendation_request_review_subtitle, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_messages, RecommendationCategoryPriority.REQUEST_REVIEW.priority),
    /**
     * REQUEST_REVIEW_F28 has its own title and no subtitle, but also uses REQUEST_REVIEW's
     * priority. That makes three categories tied at that value, and a stable sort such as sortedBy
     * keeps tied cards in input order.
     */
    REQUEST_REVIEW_F28(R.string.recommendation_request_review_f28_title, null, R.string.recommendation_close_message, R.string.recommendation_success_message, R.drawable.ic_messages, RecommendationCategoryPriority.REQUEST_REVIEW.priority);

    /** A new action on each read, which the card fills with the tapped category and its title. */
    val tappedEvent: RecommendationCardAction
        get() = when (this) {
            // The when has no else and covers every constant. Adding a category therefore fails to
            // compile until it gets a tapped action here and a dismissed action below.
            SUBSCRIPTION_BUDGET -> RecommendationCardAction.NavigateToSubscriptionBudgetBottomSheet()
            FINISH_PROFILE -> RecommendationCardAction.NavigateToFinishAccount()
            REQUEST_REVIEW -> RecommendationCardAction.NavigateToRequestReviews()
            RECOMMENDED_ZIPS -> RecommendationCardAction.NavigateToRecommendedZips()
            // Both profile categories produce the same action, which RecommendationsFragment turns
            // into navigation to profileOverview.
            PROFILE_PHOTO, PROFILE -> RecommendationCardAction.NavigateToProfile()
            PUSH_NOTIFICATIONS -> RecommendationCardAction.PushNotificationsEvent()
            AUTOMATED_MESSAGING -> RecommendationCardAction.NavigateToAutomatedMessages()
            REQUEST_REVIEW_CVR -> RecommendationCardAction.NavigateToRequestReviewCVR()
            // F28 leads to the reviews tab, not to the request-review sheet that the other two
            // review categories open.
            REQUEST_REVIEW_F28 -> RecommendationCardAction.NavigateToReviewsTab()
        }

    /**
     * A new action is built on each read here too. The three request-review categories share one
     * dismissed action, as do the two profile ones, so a receiver cannot tell them apart by type.
     */
    val dismissedEvent: RecommendationCardAction
        get() = when (this) {
            SUBSCRIPTION_BUDGET -> RecommendationCardAction.SubscriptionBudgetDismissed()
            FINISH_PROFILE -> RecommendationCardAction.FinishAccountDismissed()
            REQUEST_REVIEW, REQUEST_REVIEW_CVR, REQUEST_REVIEW_F28 -> RecommendationCardAction.RequestReviewsDismissed()
            RECOMMENDED_ZIPS -> RecommendationCardAction.RecommendedZipsDismissed()
            PROFILE_PHOTO, PROFILE -> RecommendationCardAction.ProfileDismissed()
            PUSH_NOTIFICATIONS -> RecommendationCardAction.PushNotificationsDismissed()
            AUTOMATED_MESSAGING -> RecommendationCardAction.AutomatedMessagesDismissed()
        }
}
