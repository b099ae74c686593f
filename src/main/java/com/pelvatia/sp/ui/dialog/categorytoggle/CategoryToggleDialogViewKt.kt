/*
 * Maps app state to the dialog's view model; Java callers see it as a static method on
 * CategoryToggleDialogViewKt.
 */
@file:JvmName("CategoryToggleDialogViewKt")

package com.pelvatia.sp.ui.dialog.categorytoggle

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState

/**
 * Example: an OPT_OUT dialog with hasReviews false and isLoading true gives the opt-out title, the
 * no-reviews content and "turn off" text. It also shows the checkbox and progress and disables
 * both buttons. With hasReviews true, the checkbox is hidden and the reviews content is shown.
 */
fun toCategoryToggleDialogViewModel(state: AppState): CategoryToggleDialogViewModel {
    val categoryToggleDialogState = state.categoryToggleDialogState
    return CategoryToggleDialogViewModel(
            title = if (categoryToggleDialogState.type == CategoryToggleDialogType.OPT_IN) R.string.cat_opt_in_title else R.string.cat_opt_out_title,
            content = if (categoryToggleDialogState.type == CategoryToggleDialogType.OPT_IN) R.string.cat_opt_in_content else
                if (categoryToggleDialogState.hasReviews) R.string.cat_opt_out_content else R.string.cat_opt_out_no_reviews_content,
            confirmText = if (categoryToggleDialogState.type == CategoryToggleDialogType.OPT_IN) R.string.cat_turn_on else R.string.cat_turn_off,
            removeCheckboxVisibility = visibleIfTrue(!categoryToggleDialogState.hasReviews && categoryToggleDialogState.type != CategoryToggleDialogType.OPT_IN),
            loadingVisibility = visibleIfTrue(categoryToggleDialogState.isLoading),
            buttonsEnabled = !categoryToggleDialogState.isLoading
    )
}
