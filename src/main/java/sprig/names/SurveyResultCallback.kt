/*
 * Reacts to a survey state for a tracked event. It cancels the pending cleanup timeout, then
 * presents through the controller's present extension on the weak activity when allowed. Otherwise
 * it asks the web SDK to dismiss, and it always runs cleanup.
 */
package sprig.names

import android.app.Activity
import com.teldaro.EventPayload
import com.teldaro.SurveyState
import java.lang.ref.WeakReference
import unnamed.WeakActivityTracker

/**
 * Decides whether a tracked event's survey is presented or dismissed, then cleans up.
 */
internal class SurveyResultCallback(
  private val cleanupTimeout: Runnable,
  private val weakActivity: WeakReference<Activity>,
  private val payload: EventPayload,
  private val cleanup: () -> Unit
) : (SurveyState) -> Unit {
  override fun invoke(surveyState: SurveyState) {
    try {
      SprigWebController.mainHandler().removeCallbacks(cleanupTimeout)

      val currentActivity = weakActivity.get()
      // True when the SDK is not ready, or when the live activity is the one recorded for the
      // event; a collected activity with a ready SDK gives false.
      val matchesActivity = when {
        !SprigWebController.sdkReady ||
          (currentActivity != null && WeakActivityTracker.isEventActivity(payload.event, currentActivity)) -> true
        else -> false
      }
      // A missing shouldShowSurveyCallback counts as permission to show.
      val canShow = payload.shouldShowSurveyCallback?.invoke() ?: true

      val shouldBlock = SprigWebController.shouldBlockConversationalSurveyForOrientation()
      if (canShow && matchesActivity && !shouldBlock) {
        with(SprigWebController) { weakActivity.present }.invoke(surveyState)
      } else {
        SprigWebController.executeJavascript("Sprig('dismissActiveSurvey')")
      }
    } finally {
      cleanup()
    }
  }
}
