package com.pelvatia.sp.ui.misc.tabbedpages

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * One tab of a TabbedViewPager: the layout it shows and its title.
 */
data class Page(
    @LayoutRes val layoutId: Int,
    @StringRes val titleResId: Int
)
