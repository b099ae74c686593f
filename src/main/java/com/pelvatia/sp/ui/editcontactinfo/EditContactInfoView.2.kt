package com.pelvatia.sp.ui.editcontactinfo

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

/**
 * Email falls back to empty without a session user; any isLoading other than true, including null,
 * leaves the fields enabled.
 */
fun toEditContactInfoViewModel(state: AppState): EditContactInfoViewModel {
    val screen = state.editContactInfoScreen
    return EditContactInfoViewModel(
            firstNameInput = screen.firstNameInput,
            lastNameInput = screen.lastNameInput,
            primaryPhoneInput = screen.primaryPhoneInput,
            cellPhoneInput = screen.cellPhoneInput,
            spaEmail = state.session.user?.email ?: "",
            progressVisibility = screen.isLoading.visibleIfTrue(),
            fieldsEnabled = screen.isLoading != true)
}
