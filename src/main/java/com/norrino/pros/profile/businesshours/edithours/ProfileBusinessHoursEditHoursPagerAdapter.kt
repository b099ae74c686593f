/*
 * Feeds the wizard's ViewPager from a list of page objects, each of which names a layout and binds
 * its own inflated view. The activity replaces the list wholesale through updatePages. Because
 * getItemPosition returns POSITION_NONE, each change makes the pager destroy and re-instantiate
 * its live views, so pages bind from scratch.
 */
package com.norrino.pros.profile.businesshours.edithours

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrino.pros.profile.businesshours.edithours.pages.EditHoursPage
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf

class ProfileBusinessHoursEditHoursPagerAdapter(private val pages: MutableList<EditHoursPage>) : PagerAdapter() {

    override fun instantiateItem(parentView: ViewGroup, position: Int): View {
        val page = pages[position]

        // The inflated view is itself the page key returned to the pager, which isViewFromObject
        // later matches by identity.
        val view = parentView.inflateIntoSelf(page.layoutId, false)
        page.bindView(view)

        parentView.addView(view)
        return view
    }

    override fun destroyItem(parentView: ViewGroup, position: Int, view: Any) {
        parentView.removeView(view as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    fun updatePages(newPages: List<EditHoursPage>) {
        // The list is refilled in place, so the adapter keeps the same mutable list it was
        // constructed with.
        this.pages.run {
            clear()
            addAll(newPages)
        }
        notifyDataSetChanged()
    }

    fun getPage(index: Int): EditHoursPage
            = pages[index]

    // Forces every page to be recreated whenever the page list changes.
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
