package com.pelvatia.sp.feature.upgrade_account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One page of the upgrade carousel: its picture and its text, both resource ids. */
data class UpgradeViewModel(
    @DrawableRes val imageId: Int,
    @StringRes val description: Int
)
