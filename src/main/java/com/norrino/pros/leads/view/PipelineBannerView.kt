package com.norrino.pros.leads.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface PipelineBannerView {
    fun setBannerColors(
        @ColorRes backgroundColorRes: Int,
        @ColorRes headerTextColorRes: Int,
        @ColorRes instructionTextColorRes: Int
    )

    fun setBannerIcon(@DrawableRes bannerIconRes: Int)
    /**
     * Resource overload: both texts are string resource ids resolved by the implementer.
     */
    fun setBannerText(@StringRes headerStringRes: Int, @StringRes instructionStringRes: Int)
    /**
     * Takes a CharSequence instruction, so styled text can pass through. The header stays a plain
     * String.
     */
    fun setBannerText(headerString: String, instructionString: CharSequence)
}
