/*
 * Holds the data for one standard settings row: a label, an optional icon and badge, a click
 * handler and the display flags that can change after creation.
 */
package com.norrino.pros.settings.mainpage.adapter

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Data class equality covers every constructor property, including onClick and the var flags, and
 * the adapter's content check relies on that.
 */
data class RegularSettingsItem(
    @StringRes val label: Int,
    @DrawableRes val icon: Int? = null,
    val onClick: (View) -> Unit,
    var enabled: Boolean = true,
    var isLoading: Boolean = false,
    var showBadge: Boolean = false,
    var isHeader: Boolean = false,
    @StringRes val badgeLabel: Int? = null,
    @ColorRes val badgeColor: Int? = null,
    override val viewType: ViewType = ViewType.REGULAR_ITEM_VIEW_TYPE,
): SettingsItem
