package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import android.view.View
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.nestedscrollview.NestedScrollViewState
import com.pelvatia.sp.R

/**
 * The email tab of request-a-review.
 */
data class RaREmailScreenState(
    val emailInput: EditTextState = EditTextState(RaREmailScreen, R.id.email_input),
    val phoneInput: EditTextState = EditTextState(RaREmailScreen, R.id.phone_input),
    val firstNameInput: EditTextState = EditTextState(RaREmailScreen, R.id.first_name_input),
    val lastNameInput: EditTextState = EditTextState(RaREmailScreen, R.id.last_name_input),
    val descriptionInput: EditTextState = EditTextState(RaREmailScreen, R.id.description_input),
    val servicesPerformed: Boolean = true,
    val categories: List<ServiceProviderCategory> = emptyList(),
    val categoryErrorVisibility: Int = View.GONE,
    val categoryLoadingState: LoadingState = LoadingState.IDLE,
    val submitLoadingState: LoadingState = LoadingState.IDLE,
    val nestedScrollViewState: NestedScrollViewState = NestedScrollViewState(RaREmailScreen, R.id.email_scrollview)
)
