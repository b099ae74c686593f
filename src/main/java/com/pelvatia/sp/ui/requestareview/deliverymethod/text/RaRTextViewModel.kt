/*
 * Holds one immutable snapshot of the text delivery screen's state. It gathers the input field
 * states, the chosen categories, the photo uploads, the saved scroll and list states, and
 * visibility values as plain Ints, so the whole screen can be rendered from one object.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.nestedscrollview.NestedScrollViewState
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState

/**
 * As a data class, two snapshots with equal fields compare equal, and copy() can change single
 * fields while keeping the rest.
 */
data class RaRTextViewModel(
    val phoneInput: EditTextState,
    val firstNameInput: EditTextState,
    val lastNameInput: EditTextState,
    val descriptionInput: EditTextState,
    val projectTitleInput: EditTextState,
    val projectDescriptionInput: EditTextState,
    val servicesPerformed: Boolean,
    val categories: List<ServiceProviderCategory>,
    val nestedScrollViewState: NestedScrollViewState,
    val categoryErrorVisibility: Int,
    val progressVisibility: Int,
    val nestedScrollViewVisibility: Int,
    val addShowcaseProject: Boolean?,
    val scrollViewClickable: Boolean,
    val isLoading: Boolean,
    val photos: List<PhotoUpload>,
    val rvState: RecyclerViewState,
    val photoErrorValidationVisibility: Int,
    val photoListVisibility: Int,
    val uploadPhotoBoxVisibility: Int,
    val photoListOwnerTextVisibility: Int,
    val projectSectionVisibility: Int
)
