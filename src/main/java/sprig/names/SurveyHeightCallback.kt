package sprig.names

/**
 * Passes a received survey height and its layout to the current survey.
 */
internal class SurveyHeightCallback(
  private val height: Int,
  private val surveyId: Int
) : () -> Unit {
  override fun invoke() {
    // Does nothing when there is no current survey. The layout is looked up by surveyId.
    SprigWebController.currentSurvey?.onSurveyHeightReceived(height, SprigWebController.surveyLayouts[surveyId])
  }
}
