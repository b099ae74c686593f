package com.pelvatia.sp.ui.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Pages that wrap around: position p shows the layout at p modulo [pageCount] (the number of
 * layouts shown, at most layoutIds.size), so the pager can be swiped on without end.
 */
class EndlessPagerAdapter(private val layoutIds: IntArray, private val pageCount: Int) : BasePagerAdapter() {

    override fun getItem(position: Int): Int = layoutIds[position % pageCount]

    override fun getView(item: Any, convertView: View?, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(item as Int, parent, false)

    override fun getCount(): Int = if (pageCount > 0) Int.MAX_VALUE else 0
}
