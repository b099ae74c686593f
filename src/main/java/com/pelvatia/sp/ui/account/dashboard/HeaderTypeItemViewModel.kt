/*
 * Data for one section header row shown by HeaderTypeViewHolder.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.core.ui.recyclerview.CommonAdapterViewModel

data class HeaderTypeItemViewModel(
    val title: String,
    val isVisible: Boolean = false
) : CommonAdapterViewModel
