/*
 * Shows the opportunities overview onboarding page. bindStep binds the layout, logs a screen view,
 * renders the title as markdown and fills three body views with colour-tagged text. getLayoutId
 * supplies the layout that bindStep binds, and onPrimaryClick defers to the base handler before
 * logging its event.
 */
package com.norrino.pros.onboarding.pagetypehandlers

import android.content.Context
import android.view.View

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.databinding.ViewOnboardingOpportunitiesOverviewBinding
import com.norrino.pros.onboarding.OnboardingView2
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.setFormattedText
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import ru.noties.markwon.Markwon

@Instrumented
class OpportunitiesOverviewPageTypeHandler(containerCallbacks: OnboardingView2, markwon: Markwon, spInfoManager: SpInfoManager, resourceProvider: ResourceProvider,
                                           context: Context, private val analyticsInterface: AnalyticsInterface
):
    BasePageTypeHandler(containerCallbacks, markwon, spInfoManager, resourceProvider, context) {

    /**
     * Rebound on every bindStep, so it always refers to the most recently bound view.
     */
    private lateinit var binding: ViewOnboardingOpportunitiesOverviewBinding



    override fun bindStep(step: OnboardingGuideStep, view: View) {
        super.bindStep(step, view)
        binding = ViewOnboardingOpportunitiesOverviewBinding.bind(view)

        analyticsInterface.trackScreenView(AnalyticsScreenLocation.PRODUCT_TOUR_OPPORTUNITIES_OVERVIEW.description)

        binding.obOpportunitiesOverviewTitle.setMarkdownText(step.textValues.title)
        // Each body view shows the next text value: Text1 shows text2, Text2 shows text3 and Text3
        // shows text4. Each value goes through applyColorTags before setFormattedText.
        binding.obOpportunitiesOverviewText1.setFormattedText(applyColorTags(step.textValues.text2))
        binding.obOpportunitiesOverviewText2.setFormattedText(applyColorTags(step.textValues.text3))
        binding.obOpportunitiesOverviewText3.setFormattedText(applyColorTags(step.textValues.text4))

    }

    /////////////////////////////////////////////////  Control State ///////////////////////////////////////////////////
    override fun getLayoutId(): Int {
        // Must match the layout ViewOnboardingOpportunitiesOverviewBinding binds.
        return R.layout.view_onboarding_opportunities_overview
    }


    ///////////////////////////////////////////////////  Events  ////////////////////////////////////////////////////


    override fun onPrimaryClick(view: View) {
        // The base handler runs first, and the next-tap event is tracked after it returns.
        super.onPrimaryClick(view)

        analyticsInterface.trackEvent(AnalyticsScreenLocation.PRODUCT_TOUR_OPPORTUNITIES_OVERVIEW.description,
            AnalyticsUserAction.PRODUCT_TOUR_OPPORTUNITIES_OVERVIEW_NEXT.description)

    }


}
