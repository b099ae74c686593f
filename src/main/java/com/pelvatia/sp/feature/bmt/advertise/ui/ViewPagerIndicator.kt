package com.pelvatia.sp.feature.bmt.advertise.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a pager, one per page; the dot of the page shown is opaque, the others
 * faded. With an endless pager, page positions wrap around the dot count.
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Builds count dots and follows viewPager's page changes, passing each on to listener.
     */
    fun init(viewPager: ViewPager, listener: ViewPager.OnPageChangeListener, count: Int) {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply {
                setBackgroundResource(android.R.drawable.radiobutton_off_background)
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) {
                select(position, count)
                listener.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
        })
        select(viewPager.currentItem, count)
    }

    private fun select(position: Int, count: Int) {
        if (count <= 0) return
        val selected = position % count
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == selected) 1f else 0.3f
        }
    }
}
