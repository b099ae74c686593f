/*
 * Dialog data: the target category, opt-in or opt-out, whether reviews exist, and whether a toggle
 * request is pending.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

data class CategoryToggleDialogState(
        val categoryId : Long?                   = null,
        val type       : CategoryToggleDialogType = CategoryToggleDialogType.OPT_IN,
        val hasReviews : Boolean                  = false,
        val isLoading  : Boolean                  = false)
