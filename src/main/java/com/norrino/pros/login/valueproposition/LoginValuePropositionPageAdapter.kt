/*
 * Feeds the value-proposition pages to a ViewPager, creating one view per position and using that
 * view as the page's key.
 */
package com.norrino.pros.login.valueproposition

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrino.pros.R
import com.norrino.pros.databinding.ValuePropositionPageBinding
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf

class LoginValuePropositionPageAdapter(
    private val pages: List<ValuePropositionPage>
) : PagerAdapter() {
    override fun instantiateItem(parentView: ViewGroup, position: Int): View {
        val page = pages[position]
        // Inflated without attaching so it can be bound first and then added once explicitly
        // below.
        val pageView = parentView.inflateIntoSelf(R.layout.value_proposition_page, false)
        val valuePropositionBinding = ValuePropositionPageBinding.bind(pageView)
        valuePropositionBinding.valuePropositionPageHeaderTextView.setText(page.headerStringId)
        valuePropositionBinding.valuePropositionPageImageView.setImageResource(page.imageDrawableId)
        parentView.addView(valuePropositionBinding.root)
        // Returning the view itself as the key lets isViewFromObject and destroyItem work on it
        // directly.
        return pageView
    }

    override fun destroyItem(parentView: ViewGroup, position: Int, view: Any) {
        val page = view as View
        parentView.removeView(page)
    }

    override fun getCount(): Int {
        // ViewPager only requests positions below this count, so pages[position] stays in range.
        return pages.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
