/*
 * Header row: a label string resource plus a badge resource, which defaults to the new-badge
 * string, with showBadge false by default.
 */
package com.norrino.pros.settings.mainpage.adapter

import androidx.annotation.StringRes
import com.norrino.pros.R

data class HeaderSettingsItem(
    @StringRes val label: Int,
    @StringRes val badge: Int = R.string.profile_settings_new_badge,
    val showBadge: Boolean = false,
    override val viewType: ViewType = ViewType.HEADER_VIEW_TYPE
) : SettingsItem
