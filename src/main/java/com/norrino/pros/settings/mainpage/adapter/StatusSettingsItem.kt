/*
 * Holds one status row: a label, a required icon, an ItemStatus, optional extra text that defaults
 * to empty, and a click handler, with the status view type by default.
 */
package com.norrino.pros.settings.mainpage.adapter

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class StatusSettingsItem(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    val itemStatus: ItemStatus,
    val moreInfo: String = "",
    val onClick: (View) -> Unit,
    override val viewType: ViewType = ViewType.STATUS_VIEW_TYPE,
): SettingsItem
