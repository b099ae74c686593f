/*
 * Pairs a category's numeric id with its display name.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class Category(val categoryId: Long, val categoryName: String)
