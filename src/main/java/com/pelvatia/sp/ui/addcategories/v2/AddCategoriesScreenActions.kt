package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.addcategories.v1.ToAddCategoriesScreenV1

fun toAddCategoriesScreen(spCategories: List<ServiceProviderCategory>, multiSelect: Boolean, saveAction: Any) = authedAsyncAction {
    // The "unifiedProLogin" feature flag selects the v2 screen. Without it, the v1 screen receives
    // the same arguments.
    val hasUnifiedLoginFlag = currentState.featureFlagsState.unifiedFlags.contains("unifiedProLogin")
    if (hasUnifiedLoginFlag) {
        dispatch(ToAddCategoriesScreen(spCategories, multiSelect, saveAction))
    } else {
        dispatch(ToAddCategoriesScreenV1(spCategories, multiSelect, saveAction))
    }
}
