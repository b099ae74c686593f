/*
 * Picks a toast's icon; NEUTRAL keeps the null default, which makes CustomToastView hide its icon.
 */
package com.belnomex.ui.foundation.components.toast

import androidx.annotation.DrawableRes
import com.belnomex.ui.foundation.R

enum class AngiToastType(@DrawableRes internal val iconResId: Int? = null) {
    SUCCESS(iconResId = R.drawable.ic_green_circle_white_checkmark),
    ERROR(iconResId = R.drawable.ic_red_circle_white_x),
    NEUTRAL;
}
