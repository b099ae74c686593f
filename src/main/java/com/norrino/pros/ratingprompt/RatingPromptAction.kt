/*
 * Closed set of actions, so a `when` over RatingPromptAction can be exhaustive; four are singleton
 * objects and two carry data: an optional error message, null by default, and a Long entity id.
 */
package com.norrino.pros.ratingprompt

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class RatingPromptAction {
  @Instrumented
  data object ThumbsUpTapped : RatingPromptAction()

  @Instrumented
  data object SendFeedBackTapped : RatingPromptAction()

  @Instrumented
  data class ShowErrorToast(val errorMessage: String? = null) : RatingPromptAction()

  @Instrumented
  data class SendFeedBackEmailTapped(val entityId: Long) : RatingPromptAction()

  @Instrumented
  data object CloseTapped : RatingPromptAction()

  @Instrumented
  data object GetSupportTapped : RatingPromptAction()
}
