package com.pelvatia.sp.ui.misc

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter as ViewPagerAdapter

/**
 * A pager adapter whose pages are plain views: each page is the view that [getView] builds for
 * [getItem] of its position.
 */
abstract class BasePagerAdapter : ViewPagerAdapter() {

    abstract fun getItem(position: Int): Any

    abstract fun getView(item: Any, convertView: View?, parent: ViewGroup): View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = getView(getItem(position), null, container)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
