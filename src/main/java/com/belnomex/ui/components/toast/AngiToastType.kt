/*
 * Gives each toast kind an optional icon drawable, which CustomToastBar.make passes on to bind.
 */
package com.belnomex.ui.components.toast

import androidx.annotation.DrawableRes
import com.belnomex.ui.R

enum class AngiToastType(@DrawableRes internal val iconResId: Int? = null) {
    SUCCESS(iconResId = R.drawable.ic_green_circle_white_checkmark),
    ERROR(iconResId = R.drawable.ic_red_circle_white_x),
    /**
     * With no icon, bind hides the icon view.
     */
    NEUTRAL,
    NO_INTERNET_CONNECTION(iconResId = R.drawable.ic_angi_ui_lib_alert),
    RETRY,
}
