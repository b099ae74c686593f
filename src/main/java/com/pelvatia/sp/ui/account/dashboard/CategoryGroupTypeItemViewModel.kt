/*
 * Immutable data for one category group card drawn by CategoryGroupTypeViewHolder: the group, its
 * contact metrics and total, the advertising flag and the name.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.api.gateway.officehome.vo.CategoryGroup
import com.pelvatia.mobile.api.gateway.officehome.vo.ContactTypeMetrics
import com.pelvatia.mobile.core.ui.recyclerview.CommonAdapterViewModel

data class CategoryGroupTypeItemViewModel(
    val aggregatedContactCount: Long,
    val contacts: List<ContactTypeMetrics>,
    val categoryGroup: CategoryGroup,
    val hasAdvertisingIn: Boolean,
    val name: String
) : CommonAdapterViewModel
