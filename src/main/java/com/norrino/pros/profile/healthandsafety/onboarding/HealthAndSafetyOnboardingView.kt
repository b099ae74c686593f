/*
 * Screen operations the presenter drives: setting three checkboxes, an updating indicator,
 * retry-or-cancel on failure, and closing.
 */
package com.norrino.pros.profile.healthandsafety.onboarding

import com.norrino.pros.mvp.MvpView

interface HealthAndSafetyOnboardingView : MvpView {

	fun setVideoChecked(checked: Boolean)
	fun setMasksGlovesChecked(checked: Boolean)
	fun setSanitizationChecked(checked: Boolean)

	fun showUpdating()
	fun dismissUpdating()
	fun informError(onRetry: () -> Unit, onCancel: () -> Unit)

	fun finish()
}
