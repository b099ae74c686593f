/*
 * Maps the contact preferences part of AppState to the list to show and to which of content, error
 * or progress is visible.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

data class ContactPreferencesViewModel(
    val contentVisibility: Int,
    val errorVisibility: Int,
    val progressVisibility: Int,
    val contactPreferences: List<ContactPreference>
)

/**
 * Loading hides both the list and the error; the error shows only once loading has ended.
 */
fun AppState.toContactPreferencesViewModel(): ContactPreferencesViewModel =
    with(contactPreferenceScreenState) {
        /**
         * Exactly one view is visible for any pair of flags: with isLoading true only the progress
         * shows; with false and false the content shows; with false and true the error shows.
         */
        ContactPreferencesViewModel(
            contentVisibility = visibleIfTrue(!isLoading && !isError),
            errorVisibility = visibleIfTrue(!isLoading && isError),
            progressVisibility = visibleIfTrue(isLoading),
            contactPreferences = contactPreferences
        )
    }
