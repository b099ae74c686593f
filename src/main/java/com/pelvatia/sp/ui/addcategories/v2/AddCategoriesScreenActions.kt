package com.pelvatia.sp.ui.addcategories.v2

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory as ApiServiceProviderCategory
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.addcategories.v1.ToAddCategoriesScreenV1

fun toAddCategoriesScreen(spCategories: List<ServiceProviderCategory>, multiSelect: Boolean, saveAction: Any) = asyncAction {
    // Not signed in is fine: registration picks its business's category before the account exists.
    // The "unifiedProLogin" feature flag selects the v2 screen. Without it, the v1 screen receives
    // the same arguments.
    val hasUnifiedLoginFlag = currentState.featureFlagsState.unifiedFlags.contains("unifiedProLogin")
    if (hasUnifiedLoginFlag) {
        dispatch(ToAddCategoriesScreen(spCategories, multiSelect, saveAction))
    } else {
        dispatch(ToAddCategoriesScreenV1(spCategories, multiSelect, saveAction))
    }
}

data class SearchCategoriesRequest(val query: String)
data class SearchCategoriesSuccess(val results: List<Category>, val query: String)
data class SearchCategoriesFailed(val query: String)

data class SelectCategoryAction(val categoryId: Int)
data class DeselectCategoryAction(val categoryId: Int)

object SaveSelectedCategoriesRequest
object SaveSelectedCategoriesSuccess
object SaveSelectedCategoriesFailed

/**
 * Hands the categories chosen on the add screen to the screen that opened it.
 */
data class SaveRaRCategories(val categories: List<ApiServiceProviderCategory>)

/** The provider's category as the search results list it, so it shows as selected. */
fun ServiceProviderCategory.toCategory() = Category(id.toInt(), name, "")
