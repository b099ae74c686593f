/*
 * Presents a survey in two stages. invoke checks that the weakly held activity is alive,
 * presentable and not blocked by orientation, then posts presentAfterCleanup to the main handler
 * 50 ms later. That method repeats the checks, stops if a survey is already showing, and otherwise
 * swaps in a new SurveyDialog. Each stage catches its own exceptions and reports them to both the
 * controller's logger and SprigLogger, so failures do not reach the caller.
 */
package sprig.names

import android.app.Activity
import com.teldaro.SprigLoggingLevel
import java.lang.ref.WeakReference
import sprig.ui.SurveyDialog

/**
 * Validates the activity and schedules survey presentation after a short delay.
 */
internal class PresentSurveyAction(
  private val activityRef: WeakReference<Activity>
) : () -> Unit {
  override fun invoke() {
    try {
      // The activity is held weakly, so it may be collected before this runs; null ends
      // presentation with an error log.
      val activity = activityRef.get()
      if (activity == null) {
        SprigLogger.sendLoggingEvent(
          "Activity no longer available for survey presentation.",
          SprigLoggingLevel.ERROR
        )
        return
      }

      if (!SprigWebController.isPresentable(activity)) {
        SprigLogger.sendLoggingEvent(
          "Survey presentation blocked by secondary validation.",
          SprigLoggingLevel.ERROR
        )
        return
      }

      // Unlike a failed presentability check, an orientation block also dismisses whatever survey
      // is active.
      if (SprigWebController.shouldBlockConversationalSurveyForOrientation()) {
        SprigWebController.dismissActiveSurvey()
        return
      }

      // The lambda captures the weak reference rather than the activity, so the 50 ms delay keeps
      // nothing alive.
      SprigWebController.mainHandler().postDelayed({ presentAfterCleanup(activityRef) }, 50)
    } catch (e: Exception) {
      SprigWebController.logger.logWarning(
        "Error in presentSurvey",
        null,
        e.message ?: "",
        e.stackTraceToString()
      )
      SprigLogger.sendLoggingEvent(
        "Error in presentSurvey: ${e.message}",
        SprigLoggingLevel.ERROR
      )
    }
  }

  /**
   * Revalidates the activity after the delay and replaces any current survey with a new one.
   */
  companion object {
    @JvmStatic
    fun presentAfterCleanup(activityRef: WeakReference<Activity>) {
      // Every check is repeated because the activity or controller state may have changed during
      // the delay.
      try {
        val activity = activityRef.get()
        if (activity == null) {
          SprigLogger.sendLoggingEvent(
            "Activity no longer available after cleanup delay.",
            SprigLoggingLevel.ERROR
          )
          return
        }

        if (!SprigWebController.isPresentable(activity)) {
          SprigLogger.sendLoggingEvent(
            "Survey presentation blocked by final validation.",
            SprigLoggingLevel.ERROR
          )
          return
        }

        if (SprigWebController.shouldBlockConversationalSurveyForOrientation()) {
          SprigWebController.dismissActiveSurvey()
          return
        }

        // A survey that exists but is not showing falls through and is dismissed below; only a
        // showing one stops presentation.
        if (SprigWebController.currentSurvey != null && SprigWebController.currentSurvey?.isShowing == true) {
          SprigLogger.sendLoggingEvent(
            "Survey sheet already exists and is added - this shouldn't happen after cleanup",
            SprigLoggingLevel.ERROR
          )
          return
        }

        SprigWebController.logger.logInfo("Creating new survey fragment")
        try {
          SprigWebController.currentSurvey?.let { existingSurvey ->
            existingSurvey.dismiss()
          }
        } catch (e: Exception) {
          SprigLogger.sendLoggingEvent(
            "Error dismissing existing survey: ${e.message}",
            SprigLoggingLevel.WARNING
          )
        }

        // Cleared before the new dialog is built, so a failing constructor leaves no stale
        // reference; the outer catch logs the error.
        SprigWebController.currentSurvey = null
        SprigWebController.currentSurvey = SurveyDialog(activity)
        SprigWebController.currentSurvey?.show()

        SprigLogger.sendLoggingEvent("Survey sheet created successfully.")
      } catch (e: Exception) {
        SprigWebController.logger.logWarning(
          "Error presenting survey after cleanup",
          null,
          e.message ?: "",
          e.stackTraceToString()
        )
        SprigLogger.sendLoggingEvent(
          "Error presenting survey after cleanup: ${e.message}",
          SprigLoggingLevel.ERROR
        )
      }
    }
  }
}
