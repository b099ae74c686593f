/*
 * Flattens RaREmailScreenState into what the email tab renders. The form fields, categories and
 * scroll state pass through unchanged. The two loading states fold into a pair of visibilities,
 * one for the progress indicator and one for the scroll view.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.nestedscrollview.NestedScrollViewState
import com.pelvatia.mobile.core.ui.util.visibleIfTrue

/**
 * What the email tab shows. Progress replaces the form while the category or the submission loads.
 */
data class RaREmailViewModel(
    val emailInput: EditTextState,
    val phoneInput: EditTextState,
    val firstNameInput: EditTextState,
    val lastNameInput: EditTextState,
    val descriptionInput: EditTextState,
    val servicesPerformed: Boolean,
    val categories: List<ServiceProviderCategory>,
    val categoryErrorVisibility: Int,
    val nestedScrollViewState: NestedScrollViewState,
    val progressVisibility: Int,
    val nestedScrollViewVisibility: Int
) {
    /**
     * Both visibilities come from one flag, which is set while either the category lookup or the
     * submission is loading, so they are always opposite. For example, with the category IDLE and
     * the submission LOADING, progress shows and the form is hidden. With neither loading, the
     * form shows and progress is hidden.
     */
    constructor(state: RaREmailScreenState) : this(
        emailInput = state.emailInput,
        phoneInput = state.phoneInput,
        firstNameInput = state.firstNameInput,
        lastNameInput = state.lastNameInput,
        descriptionInput = state.descriptionInput,
        servicesPerformed = state.servicesPerformed,
        categories = state.categories,
        categoryErrorVisibility = state.categoryErrorVisibility,
        nestedScrollViewState = state.nestedScrollViewState,
        progressVisibility = (state.categoryLoadingState.isLoading || state.submitLoadingState.isLoading).visibleIfTrue(),
        nestedScrollViewVisibility = (!(state.categoryLoadingState.isLoading || state.submitLoadingState.isLoading)).visibleIfTrue()
    )
}
