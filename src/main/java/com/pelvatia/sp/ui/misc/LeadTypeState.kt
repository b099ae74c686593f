/*
 * Maps each lead type to the visibility, background, text color and label used to style its type
 * badge.
 */
package com.pelvatia.sp.ui.misc

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelvatia.sp.R

enum class LeadTypeState(val visibility: Int,
                         @DrawableRes val backgroundRes: Int,
                         @ColorRes val textColorRes: Int,
                         @StringRes val labelRes: Int) {
    /**
     * NONE shares DEAL's resources, and only its GONE visibility sets it apart.
     */
    NONE(GONE, R.drawable.background_deal_type, R.color.deal_orange, R.string.caps_deal),
    DEAL(VISIBLE, R.drawable.background_deal_type, R.color.deal_orange, R.string.caps_deal),
    QUOTE(VISIBLE, R.drawable.background_quote_type, R.color.quote_blue, R.string.caps_quote)
}
