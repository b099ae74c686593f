/*
 * Requests the next onboarding step for the current guide step in the given direction, running the
 * blocking manager call through the presenter's IO helper, and hands the response to the success
 * callback. Any failure other than coroutine cancellation becomes UI feedback, chosen by the
 * current page type and the direction.
 */
package com.norrino.pros.onboarding

import com.norrino.pros.R
import com.norrino.pros.onboarding.model.OnboardingGetNextStepResponse
import com.norrino.pros.onboarding.model.OnboardingNextStepDirection
import com.norrino.pros.onboarding.model.guide.GuideActionStatus
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes
import kotlin.coroutines.cancellation.CancellationException

class GoToStepViaManager(
    private val success: (OnboardingGetNextStepResponse) -> Unit,
    private val presenter: OnboardingPresenter.Default,
    private val direction: OnboardingNextStepDirection,
    private val guideActionStatus: GuideActionStatus
) {

    suspend operator fun invoke() {
        try {
            // guideDTO!! throws when no guide is loaded, and that exception lands in the catch
            // below just like a failed request.
            val response: OnboardingGetNextStepResponse = presenter.runOnIo {
                presenter.onboardingManager.getNextStep(
                    presenter.guide.guideDTO!!,
                    presenter.currentStep.guideStepId,
                    direction,
                    guideActionStatus
                ).blockingGet()
            }
            // Exceptions thrown by success itself are also caught below.
            success(response)
        }
        catch (e: Throwable) {
            // Rethrown so that a cancelled coroutine stops instead of showing an error message.
            if (e is CancellationException) throw e
            when (presenter.currentStep.pageType) {
                OnboardingPageTypes.WELCOME -> {
                    presenter.view?.showErrorMessage(
                        presenter.contextResourceProvider.getString(R.string.default_error_message)
                    ) {
                        // The exit prompt is offered after the error only once the user has set a
                        // password.
                        if (presenter.spInfoManager.requireSpInfo().hasSetPassword) {
                            presenter.view?.showExitPrompt()
                        }
                    }
                }
                OnboardingPageTypes.CONGRATULATIONS -> {
                    // Leaving from the congratulations page finishes the flow even when the
                    // request failed.
                    if (direction == OnboardingNextStepDirection.EXIT) {
                        presenter.finish()
                    }
                    else {
                        presenter.view?.showErrorMessage(
                            presenter.contextResourceProvider.getString(R.string.default_error_message),
                            null
                        )
                    }
                }
                else -> {
                    // A failed exit request from any other page still shows the exit prompt.
                    if (direction == OnboardingNextStepDirection.REQUEST_EXIT) {
                        presenter.view?.showExitPrompt()
                    }
                    else {
                        presenter.view?.showErrorMessage(
                            presenter.contextResourceProvider.getString(R.string.default_error_message),
                            null
                        )
                    }
                }
            }
        }
    }
}
