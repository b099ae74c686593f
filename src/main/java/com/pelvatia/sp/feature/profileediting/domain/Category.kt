package com.pelvatia.sp.feature.profileediting.domain

/** A category a license covers. */
data class Category(val categoryId: Long, val categoryName: String)
