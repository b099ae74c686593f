/*
 * Supplies a ViewPager with one page per onboarding guide step. Each page's handler is looked up
 * in pageTypeHandlers by the step's page type, and unknownPageTypeHandler is used when no handler
 * is mapped. instantiateItem only creates and attaches the view, so bindPage must be called
 * separately to fill it; bindPage also records the chosen handler in currentPageTypeHandler.
 */
package com.norrino.pros.onboarding

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes
import com.norrino.pros.onboarding.pagetypehandlers.BasePageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.UnknownPageTypeHandler

@Instrumented
class OnboardingPagerAdapter(
    private val pageTypeHandlers: Map<OnboardingPageTypes, BasePageTypeHandler>,
    private val guide: OnboardingGuide,
    private val unknownPageTypeHandler: UnknownPageTypeHandler,
    private val crashlytics: FirebaseCrashlytics,
) : PagerAdapter() {
    /**
     * Set by bindPage to the handler of the page bound last, or null when that page's type has no
     * mapped handler.
     */
    var currentPageTypeHandler: BasePageTypeHandler? = null
    override fun instantiateItem(
        parentView: ViewGroup,
        position: Int,
    ): View {
        // Throws if guideDTO is null; every position below getCount() must map to a step.
        val pageStep = guide.guideDTO!!.guideSteps[position]
        val pageType = pageStep.pageType
        val view: View
        if (pageTypeHandlers.containsKey(pageType)) {
            view = pageTypeHandlers[pageType]!!.createView(parentView)
        } else {
            // Unmapped page types are reported to Crashlytics, but the page still gets a view from
            // the fallback handler.
            crashlytics.recordException(Exception("Unknown page type: $pageType"))
            view = unknownPageTypeHandler.createView(parentView)
        }
        parentView.addView(view)
        // Tags the view with its step index, so the third page gets tag 2.
        view.tag = position
        return view
    }

    fun bindPage(
        position: Int,
        view: View,
    ) {
        val pageStep = guide.guideDTO!!.guideSteps[position]
        val pageType = pageStep.pageType
        currentPageTypeHandler = pageTypeHandlers[pageType]
        if (currentPageTypeHandler != null) {
            currentPageTypeHandler!!.bindStep(pageStep, view)
        } else {
            unknownPageTypeHandler.bindStep(pageStep, view)
        }
    }

    override fun destroyItem(
        viewCollection: ViewGroup,
        position: Int,
        view: Any,
    ) {
        viewCollection.removeView(view as View)
    }

    override fun getCount(): Int = guide.guideDTO!!.guideSteps.size

    /**
     * Titles are 1-based, so position 0 is titled "1".
     */
    override fun getPageTitle(position: Int): CharSequence = (position + 1).toString()

    /**
     * instantiateItem returns the view itself as the page key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(
        view: View,
        obj: Any,
    ) = view === obj
}
