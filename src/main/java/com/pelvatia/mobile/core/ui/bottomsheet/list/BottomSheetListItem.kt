package com.pelvatia.mobile.core.ui.bottomsheet.list

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelvatia.sp.R

/**
 * One row of [ListBottomSheet]: an optional icon (0 for none), a label and the action dispatched when
 * the row is tapped.
 */
data class BottomSheetListItem(
    @DrawableRes val icon: Int = 0,
    @StringRes val label: Int,
    val action: Any,
    @ColorRes val labelColor: Int = R.color.black
) {
    val showIcon: Boolean
        get() = icon != 0
}
