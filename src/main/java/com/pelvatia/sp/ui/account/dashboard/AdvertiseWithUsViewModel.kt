package com.pelvatia.sp.ui.account.dashboard

/** What AdvertiseWithUsView shows: string resources, as MetricViewModel gives them, and the subtitle's visibility. */
data class AdvertiseWithUsViewModel(
    val title: Int,
    val actionText: Int,
    val subTitle: Int,
    val subTitleVisibility: Int
)
