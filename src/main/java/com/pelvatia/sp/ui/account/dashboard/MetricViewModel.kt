/*
 * Holds the values for one dashboard metric: Int fields for display, two visibility values, and a
 * flag saying whether value is an id.
 */
package com.pelvatia.sp.ui.account.dashboard

data class MetricViewModel(val icon: Int,
                           val title: Int,
                           val subTitle: Any?,
                           val subTitleVisibility: Int,
                           val value: Int,
                           val actionText: Int,
                           val valueVisibility: Int,
                           val valueIsId: Boolean = false)
