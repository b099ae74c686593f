/*
 * Runs on each activity resume and consumes two one-shot flags on SprigWebController. A pending
 * reset runs resetRunnable, and a config-change flag is cleared, with a log if the current survey
 * is still showing.
 */
package sprig.names

import com.teldaro.SprigLoggingLevel

/**
 * Runs on activity resume: applies a pending reset and reports a survey restored after a config change.
 */
internal object ActivityResumeHandler : () -> Unit {
  override fun invoke() {
    try {
      if (SprigWebController.resetPending) {
        SprigLogger.sendEngineeringLoggingEvent("Resetting ${SprigWebView::class.simpleName} on activity resume")
        SprigWebController.resetRunnable.run()
        // The flag is cleared only after run() returns; if the reset throws, the catch block
        // clears it instead.
        SprigWebController.resetPending = false
      }

      if (SprigWebController.configChanged) {
        SprigWebController.configChanged = false
        SprigWebController.currentSurvey?.let { survey ->
          if (survey.isShowing) {
            SprigLogger.sendEngineeringLoggingEvent("Survey successfully restored after config change")
          }
        }
      }
    } catch (e: Exception) {
      // Any failure turns off resume handling and drops both flags, so later resumes do not retry
      // the same work.
      SprigLogger.sendVerboseLoggingEvent("Error in onActivityResumed: ${e.message}", SprigLoggingLevel.ERROR)
      SprigWebController.resumeEnabled = false
      SprigWebController.resetPending = false
      SprigWebController.configChanged = false
    }
  }
}
