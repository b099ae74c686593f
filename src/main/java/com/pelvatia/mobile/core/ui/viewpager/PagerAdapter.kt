/*
 * Serves one page for each layout id, inflating a new view for each request.
 */
package com.pelvatia.mobile.core.ui.viewpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class PagerAdapter(
        vararg val layoutIds: Int
) : BasePagerAdapter() {

    override fun getItem(position: Int): Int? {
        return layoutIds[position]
    }

    override fun getCount(): Int {
        return layoutIds.size
    }

    override fun getView(item: Any, convertView: View?, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(item as Int, parent, false)
    }

    var pageTitles: List<String> = emptyList()

    override fun getPageTitle(position: Int): CharSequence? {
        // A non-empty pageTitles list needs an entry for every page: with 3 layouts and 2 titles,
        // position 2 throws.
        return if (pageTitles.isEmpty()) super.getPageTitle(position) else pageTitles[position]
    }
}
