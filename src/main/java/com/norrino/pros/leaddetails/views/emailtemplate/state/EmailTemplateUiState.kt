/*
 * Holds screen flags. Loading and insight-box flags are private, read through isLoadingState and
 * isInsightBoxVisible; toString omits showNewUi.
 */
package com.norrino.pros.leaddetails.views.emailtemplate.state

data class EmailTemplateUiState(
  private val isTemplateFeatureInsightBoxVisible: Boolean = false,
  private val isLoading: Boolean = false,
  val showNewUi: Boolean = false
) {
  val isLoadingState: Boolean
    get() = isLoading

  val isInsightBoxVisible: Boolean
    get() = isTemplateFeatureInsightBoxVisible

  override fun toString(): String =
    "UiState(isTemplateFeatureInsightBoxVisible=$isTemplateFeatureInsightBoxVisible, isLoading=$isLoading)"
}
