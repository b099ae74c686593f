/*
 * Supplies the pages of a ViewPager carousel from a list. For each position it inflates the page
 * layout, sets the header text and image from that page's resource ids, and adds the view to the
 * pager. destroyItem removes that view again, and since the view itself is the key object,
 * isViewFromObject matches by identity.
 */
package com.norrino.pros.ui.login.valueproposition

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.databinding.ValuePropositionPageBinding
import com.norrino.pros.utilities.kotlinextensions.inflateLayout
import com.norrino.pros.R

@Instrumented
class ValuePropositionPagerAdapter(
    private val pages: List<ValuePropositionPage>
) : PagerAdapter() {
    override fun instantiateItem(parentView: ViewGroup, position: Int): View {
        val page = pages[position]
        // Passing false leaves the view unattached here, because it is added to the pager
        // explicitly below.
        val carouselContainer =  parentView.inflateLayout(R.layout.value_proposition_page, false)
        val valuePropositionPage = ValuePropositionPageBinding.bind(carouselContainer)
        valuePropositionPage.also { pageVB ->
            pageVB.valuePropositionPageHeaderTextView.setText(page.headerStringId)
            pageVB.valuePropositionPageImageView.setImageResource(page.imageDrawableId)
        }
        parentView.addView(valuePropositionPage.root)
        // The returned container is the same view as the binding root, so later identity checks
        // match it.
        return carouselContainer
    }

    override fun destroyItem(parentView: ViewGroup, position: Int, view: Any) {
        parentView.removeView(view as View)
    }

    /**
     * The count comes from the list, so an empty list shows no pages.
     */
    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
