/*
 * Navigation action that opens the category toggle dialog.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

import com.pelvatia.mobile.core.navigation.NavigateTo

/**
 * Carries the target category and dialog type; hasReviews defaults to false unless given.
 */
data class ShowCategoryToggleDialog(val categoryId: Long, val type: CategoryToggleDialogType, val hasReviews: Boolean = false)
    : NavigateTo(CategoryToggleDialog)
