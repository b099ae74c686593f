/*
 * Profile row with a mutable name, an optional image URL and a click handler; data-class equality
 * also compares the onClick lambda.
 */
package com.norrino.pros.settings.mainpage.adapter

import android.view.View

data class ProfileSettingsItem(
    var profileName: String = "",
    var profileImageUrl: String? = null,
    val onClick: (View) -> Unit,
    override val viewType: ViewType = ViewType.PROFILE_VIEW_TYPE
) : SettingsItem
