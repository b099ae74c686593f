/*
 * Maps each tag priority to the background color, text color and leading icon resources that
 * AngiTag reads. Five priorities share one icon drawable, and ANGI_KEY uses a different one.
 */
package com.belnomex.ui.compose.angitag

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.belnomex.ui.R

enum class AngiTagPriority(@ColorRes val backgroundColor: Int, @ColorRes val textColor: Int, @DrawableRes val icon: Int) {
    URGENT(R.color.red_500, R.color.white, R.drawable.ic_angi_check_blue),
    HIGH(R.color.blue_500, R.color.green_300, R.drawable.ic_angi_check_blue),
    MEDIUM_HIGH(R.color.green_300, R.color.gray_500, R.drawable.ic_angi_check_blue),
    MEDIUM_LOW(R.color.gray_100, R.color.red_400, R.drawable.ic_angi_check_blue),
    LOW(R.color.gray_100, R.color.gray_500, R.drawable.ic_angi_check_blue),
    ANGI_KEY(R.color.purple_500, R.color.white, R.drawable.icon),
}
