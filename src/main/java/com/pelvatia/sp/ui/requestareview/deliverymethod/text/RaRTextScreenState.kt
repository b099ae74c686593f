package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.view.View
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.nestedscrollview.NestedScrollViewState
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R

/**
 * The text (SMS) tab of request-a-review: the customer's fields, the job's categories and the
 * optional showcase project with its photos.
 */
data class RaRTextScreenState(
    val phoneInput: EditTextState = EditTextState(RaRTextScreen, R.id.phone_input),
    val firstNameInput: EditTextState = EditTextState(RaRTextScreen, R.id.first_name_input),
    val lastNameInput: EditTextState = EditTextState(RaRTextScreen, R.id.last_name_input),
    val descriptionInput: EditTextState = EditTextState(RaRTextScreen, R.id.description_input),
    val projectTitleInput: EditTextState = EditTextState(RaRTextScreen, R.id.project_title_input),
    val projectDescriptionInput: EditTextState = EditTextState(RaRTextScreen, R.id.project_description_input),
    val servicesPerformed: Boolean = true,
    val categories: List<ServiceProviderCategory> = emptyList(),
    val categoryErrorVisibility: Int = View.GONE,
    val nestedScrollViewState: NestedScrollViewState = NestedScrollViewState(RaRTextScreen, R.id.text_scrollview),
    val categoryLoadingState: LoadingState = LoadingState.IDLE,
    val submissionLoadingState: LoadingState = LoadingState.IDLE,
    val urlLoadingState: LoadingState = LoadingState.IDLE,
    val createShowCaseLoadingState: LoadingState = LoadingState.IDLE,
    val addShowcaseProject: Boolean? = null,
    val showcaseId: Long? = null,
    val photoUploads: List<PhotoUpload> = emptyList(),
    val photoListErrorVisibility: Int = View.GONE,
    val recyclerViewState: RecyclerViewState = RecyclerViewState(RaRTextScreen, R.id.photo_list_rv),
    val showRaRTextComplete: Boolean = false
)
