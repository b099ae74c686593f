/*
 * Feedback actions: show a form with the rating and response time, or open an article by URL.
 */
package com.norrino.pros.insights.variation2.details

sealed class FeedbackAction {
    data class ShowFeedbackForm(val isThumbsUp: Boolean, val responseTime: Int) : FeedbackAction()
    data class ShowIntercomArticle(val url: String) : FeedbackAction()
}
