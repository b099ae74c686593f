/*
 * Identifies one category by id only; instances with equal ids are equal.
 */
package com.pelvatia.sp.ui.editcategories

data class ToggleCategoryOptInOut(val categoryId: Long)
