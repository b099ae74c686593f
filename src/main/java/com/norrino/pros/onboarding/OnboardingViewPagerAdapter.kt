/*
 * Supplies one ViewPager page per step in the guide's step list, each built by the handler
 * registered for that step's page type. instantiateItem only creates and attaches a page's view.
 * onPageActivated later binds the step's content into it. Steps whose type has no registered
 * handler fall back to the unknown-type handler in both phases.
 */
package com.norrino.pros.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes
import com.norrino.pros.onboarding.pagetypehandlers.OnboardingPageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.UnknownPageTypeHandler

class OnboardingViewPagerAdapter(
        private val pageTypeHandlers: Map<OnboardingPageTypes, OnboardingPageTypeHandler>,
        private val guide: OnboardingGuide,
        private val unknownPageTypeHandler: UnknownPageTypeHandler
): PagerAdapter() {

    override fun instantiateItem(parentView: ViewGroup, position: Int): View {
        // Throws if guideDTO is null; position indexes guideSteps directly.
        val step = guide.guideDTO!!.guideSteps[position]

        val pageTypeHandlerView =
                if (pageTypeHandlers.containsKey(step.pageType)) {
                    pageTypeHandlers[step.pageType]!!.createView(parentView)
                } else {
                    // The unknown type is recorded, but a placeholder page is still built so page
                    // positions stay aligned with guideSteps.
                    ManagerFactory.Util.getInstance().crashlytics.recordException(Exception("Unknown page type: ${step.pageType}"))
                    unknownPageTypeHandler.createView(parentView)
                }

        parentView.addView(pageTypeHandlerView)
        pageTypeHandlerView.tag = position

        return pageTypeHandlerView
    }


    override fun destroyItem(viewCollection: ViewGroup, position: Int, view: Any) {
        // The cast holds because instantiateItem returns the page view itself as the item key.
        viewCollection.removeView(view as View)
    }


    override fun getCount(): Int {
        return guide.guideDTO!!.guideSteps.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are one-based, so position 0 gives "1".
        return (position + 1).toString()
    }


    fun onPageActivated(position: Int, view: View) {
        val step = guide.guideDTO!!.guideSteps[position]
        // If no handler is mapped for the step's page type, the unknown-type handler binds the
        // step instead.
        pageTypeHandlers[step.pageType]?.bindView(step, view) ?: unknownPageTypeHandler.bindStep(step, view)
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because each page's key object is its own view.
        return view === `object`
    }
}
