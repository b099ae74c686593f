/*
 * Maps app state to the dialog's view model, so the progress indicator is visible only while the
 * status edit state is loading.
 */
package com.pelvatia.sp.feature.leaddetails.status.ui

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

fun AppState.toLeadDetailsStatusEditViewModel(): LeadDetailsStatusEditViewModel {
    return LeadDetailsStatusEditViewModel(progressVisibility = this.leadDetailsStatusEditDialogState.isLoading.visibleIfTrue())
}
