/*
 * Pairs a status string resource with a color resource; isVisible defaults to true.
 */
package com.norrino.pros.settings.mainpage.adapter

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class ItemStatus(
    @StringRes val statusValue: Int,
    @ColorRes val statusColor: Int,
    val isVisible: Boolean = true
)
