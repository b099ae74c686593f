/*
 * Binds the onboarding step that introduces leads: it logs a screen view, renders the step title
 * as markdown and fills two more text views through setFormattedText. The primary button logs an
 * analytics action before the base handler advances.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.databinding.ViewOnboardingLeadsOverviewBinding
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.setFormattedText
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import ru.noties.markwon.Markwon

@Instrumented
class LeadsOverviewPageTypeHandler(
    containerCallbacks: OnboardingView2,
    markwon: Markwon,
    spInfoManager: SpInfoManager,
    resourceProvider: ResourceProvider,
    context: Context,
    private val analyticsInterface: AnalyticsInterface,
    private val isSingleProProduct: Boolean = false,
) : BasePageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider, context) {

    private lateinit var binding: ViewOnboardingLeadsOverviewBinding

    override fun getLayoutId(): Int = R.layout.view_onboarding_leads_overview

    /**
     * Adds only the analytics event; advancing is left to the base handler.
     */
    override fun onPrimaryClick(view: View) {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.PRODUCT_TOUR_LEADS_OVERVIEW.description,
            AnalyticsUserAction.PRODUCT_TOUR_LEADS_OVERVIEW_NEXT.description
        )
        super.onPrimaryClick(view)
    }

    override fun bindStep(step: OnboardingGuideStep, view: View) {
        super.bindStep(step, view)
        binding = ViewOnboardingLeadsOverviewBinding.bind(view).also {
            analyticsInterface.trackScreenView(AnalyticsScreenLocation.PRODUCT_TOUR_LEADS_OVERVIEW.description)
            setMarkdownText(it.obLeadsOverviewTitle, step.textValues.title)
            val text = if (isSingleProProduct) context.getString(R.string.onboarding_leads_overview_text2_spp)
                        else applyColorTags(step.textValues.text5)
            it.obLeadsOverviewText2.setFormattedText(text)
            // The third text always comes from a string resource rather than the step, so it is
            // the same for every step bound here.
            it.obLeadsOverviewText3.setFormattedText(applyColorTags(context.getString(R.string.onboarding_leads_overview_text3)))
        }
    }
}
