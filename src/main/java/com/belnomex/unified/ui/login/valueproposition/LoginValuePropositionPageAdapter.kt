/*
 * Feeds a ViewPager with one view per ValuePropositionPage, building each view when the pager asks
 * for a position and removing it when the pager discards it. Each view is returned as its own page
 * key, which isViewFromObject then matches by identity.
 */
package com.belnomex.unified.ui.login.valueproposition

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.belnomex.unified.R
import com.norrino.pros.databinding.ValuePropositionPageBinding
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf

class LoginValuePropositionPageAdapter(
    private val pages: List<ValuePropositionPage>
) : PagerAdapter() {

    override fun instantiateItem(
        parentView: ViewGroup, position: Int
    ): View {

        val page = pages[position]

        val view = parentView.inflateIntoSelf(R.layout.value_proposition_page, false)

        val viewBinding = ValuePropositionPageBinding.bind(view)

        viewBinding.valuePropositionPageHeaderTextView.setText(page.headerStringId)
        viewBinding.valuePropositionPageImageView.setImageResource(page.imageDrawableId)
        // ViewPager expects instantiateItem to attach the page to the container itself, so the
        // view is added here before being returned.
        parentView.addView(viewBinding.root)

        return view
    }

    override fun destroyItem(parentView: ViewGroup, position: Int, view: Any) {
        parentView.removeView(view as View)
    }

    override fun getCount(): Int {
        return pages.count()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Reference identity works because instantiateItem returns the view itself as the key.
        return view === obj
    }
}
