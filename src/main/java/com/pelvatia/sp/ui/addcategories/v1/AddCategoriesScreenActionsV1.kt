/*
 * Defines the actions of the version-one category picker: search request, success and failure,
 * each tagged with its query; select and deselect by category id; and the save lifecycle.
 */
package com.pelvatia.sp.ui.addcategories.v1

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Category

data class SearchCategoriesRequest(val query: String)
data class SearchCategoriesSuccess(val results: List<Category>, val query: String)
data class SearchCategoriesFailed(val query: String)

data class SelectCategoryAction(val categoryId: Int)
data class DeselectCategoryAction(val categoryId: Int)

object SaveSelectedCategoriesRequest
object SaveSelectedCategoriesSuccess
object SaveSelectedCategoriesFailed
