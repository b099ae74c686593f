/*
 * Handles a survey state by checking, in order, that the weakly held activity still exists, is
 * presentable, is READY and is not blocked by orientation. It then moves to the UI thread to show
 * a new SurveyDialog.
 */
package sprig.names

import android.app.Activity
import com.teldaro.SprigLoggingLevel
import com.teldaro.SurveyState
import java.lang.ref.WeakReference
import sprig.ui.SurveyDialog

/**
 * Presents the survey on the UI thread once it is ready.
 */
internal class PresentCallback(
  private val activityRef: WeakReference<Activity>
) : (SurveyState) -> Unit {
  override fun invoke(surveyState: SurveyState) {
    val activity = activityRef.get() ?: return

    if (!SprigWebController.isPresentable(activity)) {
      return
    }

    if (surveyState != SurveyState.READY) {
      return
    }

    if (SprigWebController.shouldBlockConversationalSurveyForOrientation()) {
      return
    }

    activity.runOnUiThread {
      presentOnUiThread(activity)
    }
  }

  /**
   * Replaces any current survey with a new one for the activity.
   */
  companion object {
    @JvmStatic
    fun presentOnUiThread(activity: Activity) {
      // Checked again because orientation may change before the posted block runs; here the active
      // survey is dismissed rather than just skipped.
      if (SprigWebController.shouldBlockConversationalSurveyForOrientation()) {
        SprigWebController.dismissActiveSurvey()
        return
      }

      try {
        SprigWebController.currentSurvey?.let { existingSurvey ->
          existingSurvey.dismiss()
        }
      } catch (e: Exception) {
        SprigLogger.sendLoggingEvent(
          "Error dismissing existing survey in trackAndPresent: ${e.message}",
          SprigLoggingLevel.WARNING
        )
      }

      // Dismiss failures are only logged, and the reference is cleared either way, so the new
      // dialog always replaces the old one.
      SprigWebController.currentSurvey = null
      SprigWebController.currentSurvey = SurveyDialog(activity)
      SprigWebController.currentSurvey?.show()
    }
  }
}
