/*
 * Updates dialog state: showing the dialog replaces the whole state, while toggle request, success
 * and failure actions only change isLoading.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

fun reduceCategoryToggleDialogState(state: CategoryToggleDialogState, action: Any): CategoryToggleDialogState {
    // The new state takes isLoading's default of false, dropping any old value.
    return (action as? ShowCategoryToggleDialog)?.let {
        CategoryToggleDialogState(
                categoryId   = it.categoryId,
                type         = it.type,
                hasReviews   = it.hasReviews)
    }
    ?: state.copy(isLoading = when (action) {
        is CategoryToggleRequest, is CategoryToggleSuccess, is CategoryToggleFailed -> reduceIsLoading(action)
        else -> state.isLoading
    })
}

/**
 * A request gives true and anything else gives false.
 */
fun reduceIsLoading(action: Any): Boolean {
    return when (action) {
        is CategoryToggleRequest                          -> true
        is CategoryToggleSuccess, is CategoryToggleFailed -> false
        else                                              -> false
    }
}
