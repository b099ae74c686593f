/*
 * Chip styles, each with optional resource ids for background color, leading icon and font, left
 * null where a style sets none. Only COST has an icon.
 */
package com.norrino.pros.profile.projects.addeditproject

import androidx.annotation.AnyRes
import com.belnomex.ui.R

enum class ChipViewType(
    @AnyRes val backgroundColor: Int? = null,
    @AnyRes val leadingIcon: Int? = null,
    @AnyRes val textFont: Int? = null
) {
    CATEGORY,
    COST(
        R.color.green_100, com.norrino.pros.R.drawable.ic_cost
    ),
    INFO(R.color.gray_100),
    SUMMARY(R.color.white, textFont = com.norrino.pros.R.font.national_bold),
    ;
}
