/*
 * One more-options menu entry with a title, drawable icon and click callback.
 */
package com.norrino.pros.leaddetails.data

import androidx.annotation.DrawableRes

data class MoreOptionsItem(
    val title: String = "",
    @DrawableRes
    val icon: Int = -1,
    val onClick: () -> Unit = {}
)
