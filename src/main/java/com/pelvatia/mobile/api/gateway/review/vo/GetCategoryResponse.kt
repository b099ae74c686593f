/*
 * Categories, each nesting an optional parent category of the same type.
 */
package com.pelvatia.mobile.api.gateway.review.vo

data class GetCategoryResponse(val categories: List<Category>) {
    data class Category(val id: Long, val name: String, val parentCategory: Category?)
}
