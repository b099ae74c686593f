/*
 * Fallback page that shows the step's pageType as Markdown body text and offers only a primary
 * button, whose click uses the base refresh action.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.norrino.pros.R
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import ru.noties.markwon.Markwon

class UnknownPageTypeHandler(
    containerCallbacks: OnboardingView2,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    context: Context
    ) : BasePageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider, context) {
    override fun getLayoutId(): Int {
        return R.layout.view_onboarding_unknown
    }

    override fun bindPrimaryButton(primaryButton: Button, step: OnboardingGuideStep): Boolean {
        // The fixed non-empty label ignores the step's text values, so the button is always bound.
        return applyButtonText(primaryButton, "Next")
    }

    override fun bindSecondaryButton(nextButton: Button, step: OnboardingGuideStep): Boolean {
        // Returning false makes the base bindStep hide the secondary button and skip its listener.
        return false
    }

    override fun bindStep(step: OnboardingGuideStep, view: View) {
        super.bindStep(step, view)
        val bodyTextView: TextView = view.findViewById(R.id.bodyTextView)
        setMarkdownText(bodyTextView, "Unexpected Page Type: ${step.pageType}")
    }
}
