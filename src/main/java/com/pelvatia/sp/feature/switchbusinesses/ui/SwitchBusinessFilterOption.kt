/*
 * Maps each filter to its radio button id; NONE's -1 equals an empty RadioGroup selection.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui

import androidx.annotation.IdRes
import com.pelvatia.sp.R

enum class SwitchBusinessFilterOption(@IdRes private val resId: Int) {
    NONE(-1),
    ANGI_FILTER(R.id.angi_filter),
    OBRIDEX_FILTER(R.id.home_advisor_filter);

    val id
        get() = resId
}
