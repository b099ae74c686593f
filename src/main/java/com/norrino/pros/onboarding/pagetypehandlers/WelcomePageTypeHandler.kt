/*
 * Builds the onboarding welcome page, showing a markdown title, message and a numbered list of
 * guide steps with hexagon markers. The list of steps comes from the welcome step's data, filtered
 * for single-pro products and sorted by number. Each entry is drawn only when the guide holds a
 * matching INCREMENT guide step. On a later visit, when the guide has any completed step, the
 * handler first asks the OnboardingManager for the next incomplete step, so that step can be
 * marked active. The button text and the analytics action also switch on whether any step has been
 * completed.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.databinding.OnboardingWelcomeLineItemBinding
import com.norrino.pros.databinding.OnboardingWelcomeBinding
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.onboarding.OnboardingView
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.OnboardingGetNextStepSuccessDTO
import com.norrino.pros.onboarding.model.OnboardingNextStepDirection
import com.norrino.pros.onboarding.model.guide.GuideActionStatus
import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.onboarding.model.guide.OnboardingNumberTypes
import com.norrino.pros.onboarding.model.guide.OnboardingWelcomeStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inflateLayout
import com.norrino.pros.utilities.kotlinextensions.subscribeWithCallbacks
import com.norrino.pros.views.HexagonStepView
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import io.reactivex.disposables.CompositeDisposable
import ru.noties.markwon.Markwon
import timber.log.Timber

class WelcomePageTypeHandler(
    var guide: OnboardingGuide,
    callbacks: OnboardingView2,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    context: Context,
    val schedulerProvider: SchedulerProvider,
    val disposables: CompositeDisposable,
    val onboardingView: OnboardingView?,
    private val analyticsInterface: AnalyticsInterface,
    private val onboardingManager: OnboardingManager,
    private val isSingleProProduct: Boolean = false
) : BasePageTypeHandler(
    callbacks,
    markwon,
    spInfoManager,
    resourceProvider,
    context
) {

    /**
     * Both binding and step are set in bindStep, and renderStepList reads both of them, so the
     * list can only be rendered after bindStep has run.
     */
    private lateinit var binding: OnboardingWelcomeBinding
    private lateinit var step: OnboardingGuideStep

    override fun getLayoutId(): Int = R.layout.view_onboarding_welcome

    /**
     * The button shows the later-visit text once the guide has any completed step id, and the
     * first-visit text otherwise.
     */
    override fun bindPrimaryButton(primaryButton: Button, step: OnboardingGuideStep): Boolean {
        setMarkdownText(
            primaryButton,
            when {
                guide.guideDTO!!.completedStepIds.isNotEmpty() -> step.textValues.button_next_visit_other
                else -> step.textValues.button_next_visit_first
            }
        )
        return true
    }

    override fun bindStep(step: OnboardingGuideStep, view: View) {
        super.bindStep(step, view)

        binding = OnboardingWelcomeBinding.bind(view)
        analyticsInterface.trackScreen(AnalyticsScreenLocation.PRODUCT_TOUR_WELCOME.description)
        // The step is kept in a field because renderStepList may run later from the async success
        // callback, where it reads step.data.stepList.
        this.step = step

        setMarkdownText(binding.welcomeTitle, step.textValues.title)
        setMarkdownText(binding.welcomeMessage, step.textValues.text1)
        setMarkdownText(binding.welcomeStepsTitle, step.textValues.text2)

        // Earlier line items are removed before rendering so that binding again does not duplicate
        // rows. This happens before the request, so the list stays empty while loading.
        binding.onboardingStepsList.removeAllViews()
        if (guide.guideDTO!!.completedStepIds.isNotEmpty()) {
            // The manager is asked for the next incomplete step after this one, using SKIP status.
            // Its result picks which row is drawn as active.
            onboardingManager.getNextStep(
                    guide.guideDTO!!,
                    step.guideStepId,
                    OnboardingNextStepDirection.NEXT_INCOMPLETE,
                    GuideActionStatus.SKIP
                ).subscribeWithCallbacks(
                schedulerProvider,
                disposables,
                {
                    // The first and last callbacks show and hide the optional loading indicator
                    // around the request.
                    onboardingView?.showLoading()
                },
                {
                    renderStepList(nextStep, view)
                },
                {
                    Timber.e(this)
                },
                {
                    onboardingView?.hideLoading()
                }
            )
        } else {
            // On a first visit nothing has been completed, so the list is drawn with no active
            // step.
            renderStepList(null, view)
        }
    }

    override fun onPrimaryClick(view: View) {
        when {
            guide.guideDTO!!.completedStepIds.isNotEmpty() -> {
                // The tracked action uses the same completed-steps test as the button text, and
                // the base handler then handles the click.
                analyticsInterface.trackAction(
                    AnalyticsScreenLocation.PRODUCT_TOUR_WELCOME.description,
                    AnalyticsUserAction.PRODUCT_TOUR_WELCOME_CONTINUE.description
                )
            }
            else -> {
                analyticsInterface.trackAction(
                    AnalyticsScreenLocation.PRODUCT_TOUR_WELCOME.description,
                    AnalyticsUserAction.PRODUCT_TOUR_GET_STARTED.description
                )
            }
        }
        super.onPrimaryClick(view)
    }

    private fun filterWelcomeSteps(
        steps: List<OnboardingWelcomeStep>,
        isSingleProProduct: Boolean
    ): List<OnboardingWelcomeStep> {
        // When the product is not single-pro, the same list comes back unchanged. Otherwise a new
        // list is built with the original order kept.
        if (!isSingleProProduct) return steps

        // Single-pro products leave out the step with id 5
        val result = mutableListOf<OnboardingWelcomeStep>()
        steps.forEach { onboardingWelcomeStep ->
            if (onboardingWelcomeStep.stepId != 5) {
                result.add(onboardingWelcomeStep)
            }
        }
        return result
    }

    /**
     * stepNumber goes up for every filtered, sorted entry, even one with no matching guide step.
     * For example, with sorted entries A, B and C where B has no INCREMENT guide step, the rows
     * drawn are A numbered 1 and C numbered 3.
     */
    private fun renderStepList(currentStep: OnboardingGetNextStepSuccessDTO?, view: View?) {
        var stepNumber = 0
        val orderedSteps = filterWelcomeSteps(step.data.stepList, isSingleProProduct)
            .sortedBy { it.number }
        orderedSteps.forEach { onboardingWelcomeStep ->
            stepNumber++

            val guideStep = guide.guideDTO!!.guideSteps.firstOrNull { step ->
                step.guideStepId == onboardingWelcomeStep.stepId &&
                        step.numberType == OnboardingNumberTypes.INCREMENT
            }

            if (guideStep != null) {

                val lineItemBinding =
                    (view as ViewGroup).inflateLayout(R.layout.onboarding_welcome_line_item, false)
                val lineItemView = OnboardingWelcomeLineItemBinding.bind(lineItemBinding)

                with(lineItemView) {
                    // Each row starts out inactive with its number, and the when below may then
                    // mark it complete or active.
                    hexagonStepView.setInactiveStep(stepNumber)
                    setMarkdownText(
                        stepTitleTextView,
                        onboardingWelcomeStep.title.orEmpty().takeIf { it.isNotBlank() } ?: ""
                    )

                    when {
                        // The completed check comes first, so an entry that is both completed and
                        // equal to nextStepId is shown as complete. Entries that match neither
                        // branch stay inactive.
                        guide.guideDTO!!.completedStepIds.contains(onboardingWelcomeStep.stepId) -> {
                            hexagonStepView.setAsComplete()
                        }

                        currentStep != null && onboardingWelcomeStep.stepId == currentStep.nextStepId -> {
                            hexagonStepView.setActiveStep(stepNumber)
                        }
                    }
                }

                // Rows are appended in sorted order, one for each matched entry.
                binding.onboardingStepsList.addView(lineItemBinding)
            }
        }
    }
}
