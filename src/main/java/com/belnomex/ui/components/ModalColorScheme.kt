package com.belnomex.ui.components

import androidx.annotation.ColorRes
import com.belnomex.ui.R

/**
 * The colours of a modal: its background, title, body and close icon.
 */
sealed class ModalColorScheme(
    @ColorRes val backgroundColor: Int,
    @ColorRes val titleTextColor: Int,
    @ColorRes val bodyTextColor: Int,
    @ColorRes val closeButtonColor: Int,
) {
    object Default : ModalColorScheme(R.color.white, R.color.black, R.color.gray_500, R.color.gray_500)
}
