/*
 * Row holding a mutable version string and a click handler; data-class equality also compares the
 * onClick lambda.
 */
package com.norrino.pros.settings.mainpage.adapter

import android.view.View

data class AppLogoutSettingsItem(
    var appVersion: String = "",
    val onClick: (View) -> Unit,
    override val viewType: ViewType = ViewType.APP_LOGOUT_VIEW_TYPE
) : SettingsItem
