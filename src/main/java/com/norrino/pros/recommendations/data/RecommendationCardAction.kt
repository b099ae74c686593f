/*
 * Defines the closed set of actions that recommendation cards emit, each carrying the tapped
 * category, an event name and a card title. Each navigation subclass defaults its event name to
 * one of the companion's card constants. Each dismissal subclass defaults to the same constant
 * with " dismiss" appended, so a card's open and dismiss events share a prefix. Because the type
 * is sealed, a `when` expression over it must cover every subclass and object declared here. The
 * clickedCategory and cardTitle properties are `var`, so holders can fill them in after
 * construction.
 */
package com.norrino.pros.recommendations.data

import com.norrino.pros.home.recommendations.zips.model.HotZipTask

/**
 * Actions produced by cards in Recommendations Screen.
 * */

sealed class RecommendationCardAction(
    open var clickedCategory: RecommendationCategory?,
    open val eventName: String = "",
    open var cardTitle: String = "",
) {
    /**
     * The public constants are the card event names used as defaults below. TAP_POSITION and
     * RECOMMENDATIONS_INSIGHT_LIST are not the default of any subclass here.
     */
    companion object {
        const val RECOMMENDATIONS_INSIGHT_LIST = "list"
        const val SUBSCRIPTION_BUDGET_CARD = "subscription budget card"
        const val REQUEST_REVIEWS_CARD = "request reviews card"
        const val REQUEST_REVIEW_CVR = "request reviews cvr card"
        const val COMPLETE_PROFILE_CARD = "complete profile card"
        const val FINISH_ACCOUNT_CARD = "finish account card"
        const val RECOMMENDED_ZIPS_CARD = "recommended zips card"
        const val AUTOMATED_MESSAGES_CARD = "automated messages card"
        const val PUSH_NOTIFICATIONS_CARD = "push notifications card"
        const val TAP_POSITION = "position"
        /**
         * These private constants can be reached from outside only through the defaults that use
         * them or through appendDismiss.
         */
        private const val VIEW_ALL_TAPPED = "view all recommendations"
        private const val DISMISS = "dismiss"

        /**
         * Joins with a single space, so "request reviews card" becomes "request reviews card
         * dismiss". Being private to the companion, it is usable only in the default arguments of
         * this file.
         */
        private fun String.appendDismiss(): String {
            return "$this $DISMISS"
        }
    }

    /**
     * Events that open other screens
     */
    data class NavigateToRequestReviews(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = REQUEST_REVIEWS_CARD,
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    /**
     * Uses its own event name, which differs from that of NavigateToRequestReviews.
     */
    data class NavigateToRequestReviewCVR(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = REQUEST_REVIEW_CVR,
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    /**
     * Like NavigateToSubscriptionBudgetBottomSheet, it does not override cardTitle. The title
     * therefore stays the base default "" unless assigned later, and it takes no part in the
     * data-class equals, hashCode or copy.
     */
    data class NavigateToAllRecommendations(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = VIEW_ALL_TAPPED
    ) : RecommendationCardAction(clickedCategory, eventName)

    data class NavigateToSubscriptionBudgetBottomSheet(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = SUBSCRIPTION_BUDGET_CARD
    ) : RecommendationCardAction(clickedCategory, eventName)

    data class NavigateToProfile(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = COMPLETE_PROFILE_CARD,
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    data class NavigateToFinishAccount(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = FINISH_ACCOUNT_CARD,
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    data class NavigateToAutomatedMessages(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = AUTOMATED_MESSAGES_CARD,
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    data class PushNotificationsEvent(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = PUSH_NOTIFICATIONS_CARD,
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    /**
     * hotZipTask is the first constructor parameter, so positional construction must pass the task
     * list before the category. It defaults to an empty list when the card has no tasks to hand
     * over.
     */
    data class NavigateToRecommendedZips(
        var hotZipTask: List<HotZipTask> = emptyList(),
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = RECOMMENDED_ZIPS_CARD,
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    /**
     * Shares REQUEST_REVIEWS_CARD with NavigateToRequestReviews, so the event name alone cannot
     * tell the two apart; only the subclass type can.
     */
    data class NavigateToReviewsTab(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = REQUEST_REVIEWS_CARD,
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)


    /**
     * Passes only the category to the base class, so eventName and cardTitle are always "".
     * isSuccess has no default and must be given.
     */
    data class RemoveItem(
        override var clickedCategory: RecommendationCategory? = null,
        val isSuccess: Boolean
    ) : RecommendationCardAction(clickedCategory)

    /**
     * These are data objects built with a null category and the base defaults. Every use shares
     * one instance, so any assignment to its clickedCategory or cardTitle is seen everywhere.
     */
    data object CompletedNudgeNotSaved : RecommendationCardAction(null)
    data object ShowRecommendedZipAddMoreScreen : RecommendationCardAction(null)
    data object ShowRecommendedZipSuccessToast : RecommendationCardAction(null)


    /**
     * Actions for dismissing cards
     * */

    data class SubscriptionBudgetDismissed(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = SUBSCRIPTION_BUDGET_CARD.appendDismiss()
    ) : RecommendationCardAction(clickedCategory, eventName)

    /**
     * Each dismissal action below mirrors a navigation action's constant. For example,
     * ProfileDismissed reports "complete profile card dismiss" against NavigateToProfile's
     * "complete profile card".
     */
    data class RequestReviewsDismissed(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = REQUEST_REVIEWS_CARD.appendDismiss(),
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    data class ProfileDismissed(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = COMPLETE_PROFILE_CARD.appendDismiss(),
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    data class FinishAccountDismissed(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = FINISH_ACCOUNT_CARD.appendDismiss(),
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    data class RecommendedZipsDismissed(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = RECOMMENDED_ZIPS_CARD.appendDismiss(),
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    data class AutomatedMessagesDismissed(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = AUTOMATED_MESSAGES_CARD.appendDismiss(),
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)

    /**
     * Pairs with PushNotificationsEvent: "push notifications card" when the card is used and "push
     * notifications card dismiss" when it is dismissed.
     */
    data class PushNotificationsDismissed(
        override var clickedCategory: RecommendationCategory? = null,
        override val eventName: String = PUSH_NOTIFICATIONS_CARD.appendDismiss(),
        override var cardTitle: String = ""
    ) : RecommendationCardAction(clickedCategory, eventName, cardTitle)
}
