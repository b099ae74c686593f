/*
 * Drives the last onboarding guide page: it binds step text and fixed strings into the layout and
 * tracks screen and button analytics. For an approved pro whose leads are paused, it also offers a
 * switch that resumes leads. Flipping the switch runs a chain of fades, and only after the
 * "turning on" area has fully appeared is the resume request sent, working on the io scheduler and
 * reporting on the ui scheduler. Success fades in the leads-on area, while failure logs and brings
 * the switch back. The subscription is added to the shared disposables, so clearing them drops the
 * result.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.Button

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.databinding.OnboardingCongratulationsBinding
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import io.reactivex.disposables.CompositeDisposable

import ru.noties.markwon.Markwon

import timber.log.Timber

/**
 * isSingleProProduct defaults to false, so the lead fees block shows unless a caller passes true.
 */
class CongratulationsPageTypeHandler(
    private val leadFlowManager: LeadFlowManagementRefactoredManager,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    containerCallbacks: OnboardingView2,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    context: Context,
    private val analyticsInterface: AnalyticsInterface,
    private val isSingleProProduct: Boolean = false
) : BasePageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider, context) {
    /**
     * Serves both as each fade's duration and as the delay before the switch area fades out, so
     * changing it shifts both.
     */
    private val animationSpeedMillis = 250L
    private val noAlpha = 0f
    private val fullAlpha = 1f

    /**
     * Alpha is reset to zero before showing so the fade always starts from invisible. The animator
     * is returned so callers can chain withEndAction.
     */
    fun View.fadeIn(): ViewPropertyAnimator {
        alpha = noAlpha
        show()
        return animate().alpha(fullAlpha).setDuration(animationSpeedMillis)
    }

    /**
     * Leaves the view laid out at zero alpha; callers hide it in their end action so it stops
     * taking space.
     */
    fun View.fadeOut(): ViewPropertyAnimator {
        return animate().alpha(noAlpha).setDuration(animationSpeedMillis)
    }

    override fun bindPrimaryButton(primaryButton: Button, step: OnboardingGuideStep): Boolean {
        primaryButton.setMarkdownText(step.textValues.button_exit)
        return true
    }

    override fun bindSecondaryButton(secondaryButton: Button, step: OnboardingGuideStep): Boolean {
        secondaryButton.text = step.textValues.button_return
        return true
    }

    override fun bindStep(step: OnboardingGuideStep, view: View) {
        super.bindStep(step, view)
        analyticsInterface.trackScreen(AnalyticsScreenLocation.PRODUCT_TOUR_YOURE_READY_TO_START_RECEIVING_LEADS.description)
        val binding = OnboardingCongratulationsBinding.bind(view)
        binding.titleTextView.setMarkdownText(step.textValues.title)
        binding.bullet1TitleTextView.setMarkdownText(context.getString(R.string.onboarding_congratulation_contact_title))
        binding.bullet1TextTextView.setMarkdownText(context.getString(R.string.onboarding_congratulation_contact_subtitle))
        binding.bullet2TitleTextView.setMarkdownText(step.textValues.bullet_2_title)
        binding.bullet2TextTextView.setMarkdownText(step.textValues.bullet_2_text)
        binding.bullet3TitleTextView.setMarkdownText(step.textValues.bullet_3_title)
        binding.bullet3TextTextView.setMarkdownText(step.textValues.bullet_3_text)
        // Show the "Turn leads on" switcher if the pro is approved and currently has leads paused.
        if (!spInfoManager.requireSpInfo().isActiveForMatch && spInfoManager.requireSpInfo().isApproved) {
            // The partial divider gives way to the full-bleed dividers that frame the switch area.
            binding.partialDivider.hide()
            binding.toggleLeadsContainer.show()
            // The listener ignores the new checked state, so a change in either direction starts
            // the same sequence.
            binding.toggleLeadsSwitch.setOnCheckedChangeListener { _, _ ->
                Handler().postDelayed({
                    binding.toggleLeadsContainer.fadeOut()
                        .withEndAction {
                            binding.toggleLeadsContainer.hide()
                            binding.turningOnLeadsContainer.fadeIn()
                            .withEndAction {
                                // The request starts only when the "turning on" fade-in has ended,
                                // so the progress area is fully shown first.
                                enableLeads(binding)
                            }
                    }
                }, animationSpeedMillis) // Fade out only after a short delay.
            }
        } else {
            // With no switch area, the dividers around it are not needed.
            binding.topFullBleedDivider.hide()
            binding.bottomFullBleedDivider.hide()
        }
        binding.leadFeesContainer.visibility = if (!isSingleProProduct) View.VISIBLE else View.GONE
    }

    /**
     * Success and failure both fade the "turning on" area out first. The end state is then either
     * the leads-on area or the switch area again.
     */
    fun enableLeads(binding: OnboardingCongratulationsBinding) {
        disposables.add(
            leadFlowManager.resumeLeads()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        binding.turningOnLeadsContainer.fadeOut()
                            .withEndAction {
                                binding.turningOnLeadsContainer.hide()
                                // Logs the same close action as onPrimaryClick.
                                analyticsInterface.trackAction(
                                    AnalyticsScreenLocation.PRODUCT_TOUR_YOURE_READY_TO_START_RECEIVING_LEADS.description,
                                    AnalyticsUserAction.PRODUCT_TOUR_YOURE_READY_TO_START_RECEIVING_LEADS_CLOSE.description
                                )
                                binding.leadsOnContainer.fadeIn()
                            }
                    },
                    {
                        // The switch area fades back in so the pro can try again.
                        Timber.e(it, "Error turning leads on")
                        binding.turningOnLeadsContainer.fadeOut().withEndAction {
                            binding.turningOnLeadsContainer.hide()
                            binding.toggleLeadsContainer.fadeIn()
                        }
                    }
                )
        )
    }

    override fun getLayoutId() = R.layout.view_onboarding_congratulations

    /**
     * The action is tracked before the base class handles the click.
     */
    override fun onPrimaryClick(view: View) {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.PRODUCT_TOUR_YOURE_READY_TO_START_RECEIVING_LEADS.description,
            AnalyticsUserAction.PRODUCT_TOUR_YOURE_READY_TO_START_RECEIVING_LEADS_CLOSE.description
        )
        super.onPrimaryClick(view)
    }

    override fun onSecondaryClick(view: View) {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.PRODUCT_TOUR_YOURE_READY_TO_START_RECEIVING_LEADS.description,
            AnalyticsUserAction.PRODUCT_TOUR_YOURE_READY_TO_START_RECEIVING_LEADS_GO_BACK_TO_TOUR.description
        )
        // Goes back through the container callbacks rather than the base class's secondary click
        // handling.
        containerCallbacks.onBackPressed()
    }
}
