/*
 * Holds the state reducers for the text-message request-a-review screen. Each action produces a
 * new RaRTextScreenState copy, and the input state is never changed in place. Specific actions set
 * categories, photo uploads and the loading states for category lookup, SMS submission, short
 * links and showcase creation. The showcase project title becomes the first category's name
 * capitalized plus " Project", so "plumbing" gives "Plumbing Project". The project description
 * copies the description text, or falls back to that category name when the text is blank. Any
 * other action goes to the per-field reducers for the phone, name, description and project inputs
 * and for the scroll and list views.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.view.View
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceUpdateEditText
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.mobile.core.ui.edittext.tenDigitPhoneNumber
import com.pelvatia.sp.R
import com.pelvatia.sp.ui.addcategories.v2.SaveRaRCategories
import com.pelvatia.sp.ui.messages.reduceRecyclerViewState
import com.pelvatia.sp.ui.requestareview.deliverymethod.PopulateRaRFields
import com.pelvatia.sp.ui.requestareview.deliverymethod.RaRDeliveryMethodScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.ToRaRDeliveryMethodScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.GetCategoryByIdFailed
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.GetCategoryByIdRequest
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.GetCategoryByIdSuccess
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaRServicesPerformed
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RemoveRaRCategory
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.ShowCategoryError
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.reduceNestedScrollViewState
import java.util.Locale

/**
 * Branches are tested top to bottom and the first match wins. ToRaRDeliveryMethodScreen throws
 * away everything and returns a default state. Actions that carry a scope change nothing unless
 * the scope is the one named in their branch.
 */
fun reduceRaRTextScreenState(state: RaRTextScreenState, action: Any) = when (action) {
    is ToRaRDeliveryMethodScreen -> RaRTextScreenState()
    is RaRServicesPerformed -> state.copy(servicesPerformed = action.servicesPerformed)
    is SaveRaRCategories -> {
        // Existing categories come first, so when ids collide the one already in state survives.
        // For example, state [A(id 1)] plus action [A'(id 1), B(id 2)] gives [A, B].
        val allCategories = state.categories + action.categories
        // Saving any categories hides the category error, even if deduplication leaves the list as
        // it was.
        state.copy(categories = reduceDistinctCategories(allCategories), categoryErrorVisibility = View.GONE)
    }
    is RemoveRaRCategory -> state.copy(categories = state.categories - action.category)
    is ShowCategoryError -> state.copy(categoryErrorVisibility = View.VISIBLE)
    is PhotoListValidationError -> state.copy(photoListErrorVisibility = View.VISIBLE)
    is PopulateRaRFields -> {
        // PopulateRaRFields is also sent for other screens, so only the RaRTextScreen scope fills
        // these fields.
        if (action.scope == RaRTextScreen) {
            reduceToRaRTextScreen(state, action)
        } else
            state
    }
    is GetCategoryByIdRequest -> {
        // Category lookups are scoped to RaRDeliveryMethodScreen rather than RaRTextScreen, so
        // this state follows lookups started for that scope.
        if (action.scope == RaRDeliveryMethodScreen) {
            state.copy(categoryLoadingState = LoadingState.LOADING)
        } else
            state
    }
    is GetCategoryByIdSuccess -> {
        if (action.scope == RaRDeliveryMethodScreen) {
            // A successful lookup replaces the whole list with the single fetched category.
            // Anything saved or removed earlier is discarded.
            state.copy(categories = listOf(action.category), categoryLoadingState = LoadingState.IDLE)
        } else
            state
    }
    is GetCategoryByIdFailed -> {
        if (action.scope == RaRDeliveryMethodScreen) {
            // A failed lookup empties the category list as well as flagging the error.
            state.copy(categories = emptyList(), categoryLoadingState = LoadingState.ERROR)
        } else
            state
    }
    is SubmitRaRSMSRequest -> state.copy(submissionLoadingState = LoadingState.LOADING)
    is SubmitRaRSMSSuccess -> state.copy(submissionLoadingState = LoadingState.IDLE)
    is SubmitRaRSMSFailed -> state.copy(submissionLoadingState = LoadingState.ERROR)
    is ShortLinkRequest -> {
        // Short-link loading only tracks requests scoped to this screen. Success and failure below
        // use the same check so that the state cannot be left stuck on LOADING by another screen's
        // result.
        if (action.scope == RaRTextScreen) {
            state.copy(urlLoadingState = LoadingState.LOADING)
        } else
            state
    }
    is ShortLinkSuccess -> {
        if (action.scope == RaRTextScreen) {
            state.copy(urlLoadingState = LoadingState.IDLE)
        } else
            state
    }
    is ShortLinkFailure -> {
        if (action.scope == RaRTextScreen) {
            state.copy(urlLoadingState = LoadingState.ERROR)
        } else
            state
    }
    is AddProjectSelected -> state.copy(
        projectTitleInput = reduceUpdateEditText(state.projectTitleInput,
                                                 "${
                                                     state.categories.firstOrNull()?.name.orEmpty().capitalize(
                                                         Locale.getDefault()
                                                     )
                                                 } Project", true,
                                                 required(R.string.error_invalid_project_title)),
        projectDescriptionInput = reduceUpdateEditText(state.projectDescriptionInput,
                                                       state.descriptionInput.text.capitalize(
                                                           Locale.getDefault()
                                                       ).ifBlank
                                                       { state.categories.firstOrNull()?.name.orEmpty().capitalize(Locale.getDefault()) },
                                                       true,
                                                       required(R.string.error_invalid_project_description)),
        addShowcaseProject = action.addProject)
    is CreateTemplateShowcase -> state.copy(createShowCaseLoadingState = LoadingState.LOADING)
    is CreatedTemplateShowcase -> state.copy(createShowCaseLoadingState = LoadingState.IDLE, showcaseId = action.showcaseId)

    is CreateTemplateShowcaseError -> state.copy(createShowCaseLoadingState = LoadingState.ERROR)

    is CreatedTemplateShowcase -> state.copy(showcaseId = action.showcaseId)

    is PhotoChosen -> {
        // Each new photo is appended with uploading set to true and keyed by its photoId.
        // PhotoUploaded, PhotoUploadError and OnPhotoDeleted later find it by that id. Adding a
        // photo also hides the photo list error.
        state.copy(photoListErrorVisibility = View.GONE,
                   photoUploads = state.photoUploads +
        PhotoUpload(uploading = true,
                    media = action.nativeMedia,
                    photoId = action.photoId))
    }
    is PhotoUploaded -> state.copy(photoUploads = state.photoUploads.map {
        // Only the entry whose photoId matches gets its mediaId and stops uploading. If no entry
        // matches, the list comes back unchanged.
        if (it.photoId == action.photoId) {
            it.copy(mediaId = action.mediaId, uploading = false)
        } else {
            it
        }
    })
    is PhotoUploadError -> state.copy(photoUploads = state.photoUploads.mapNotNull {
        // A failed upload drops every entry with that photoId instead of keeping it in an error
        // state, which is the same result as deleting it.
        if (it.photoId == action.photoId) {
            null
        } else {
            it
        }
    })
    is OnPhotoDeleted-> state.copy(photoUploads = state.photoUploads.mapNotNull {
        // Deleting removes all entries sharing the photoId. An unknown id leaves the list as it
        // is.
        if (it.photoId == action.photoId) {
            null
        } else {
            it
        }
    })
    is SMSClientOpened->state.copy(showRaRTextComplete = true)
    is SMSClientClosed -> state.copy(showRaRTextComplete = false)

    else -> state.copy(
        descriptionInput = reduceEditTextState(state.descriptionInput, action),
        nestedScrollViewState = reduceNestedScrollViewState(state.nestedScrollViewState, action),
        phoneInput = reduceEditTextState(state.phoneInput,
                                              action,
                                              required(R.string.error_invalid_phone),
                                              tenDigitPhoneNumber(R.string.error_invalid_phone)),
        firstNameInput = reduceEditTextState(state.firstNameInput,
                                             action,
                                             required(R.string.error_invalid_first_name)),
        lastNameInput = reduceEditTextState(state.lastNameInput,
                                            action,
                                            required(R.string.error_invalid_last_name)),
        projectTitleInput = reduceEditTextState(state.projectTitleInput,
                                                action,
                                                required(R.string.error_invalid_project_title)),
        projectDescriptionInput = reduceEditTextState(state.projectDescriptionInput,
                                                      action,
                                                      required(R.string.error_invalid_project_description)),
        recyclerViewState = reduceRecyclerViewState(state.recyclerViewState, action))
}

/**
 * Fills the description, phone, first name and last name from PopulateRaRFields. It uses the same
 * validators the fallback branch applies while typing, so a prefilled phone is still checked as
 * required and as a ten-digit number. Services performed and categories carry over untouched, and
 * the category error is hidden.
 */
fun reduceToRaRTextScreen(state: RaRTextScreenState,
                          action: PopulateRaRFields): RaRTextScreenState = state.copy(
    descriptionInput = reduceUpdateEditText(state.descriptionInput,
                                            action.description,
                                            true),
    servicesPerformed = state.servicesPerformed,
    categories = state.categories,
    categoryErrorVisibility = View.GONE,
    phoneInput = reduceUpdateEditText(state.phoneInput,
                                            action.phone,
                                            true, required(R.string.error_invalid_phone),
                                            tenDigitPhoneNumber(R.string.error_invalid_phone)),
    firstNameInput = reduceUpdateEditText(state.firstNameInput,
                                           action.firstName,
                                           true,
                                           required(R.string.error_invalid_first_name)),
    lastNameInput = reduceUpdateEditText(state.lastNameInput,
                                          action.lastName,
                                          true,
                                          required(R.string.error_invalid_last_name)))

// Keeps the first category for each id, preserving order.
fun reduceDistinctCategories(categories: List<ServiceProviderCategory>): List<ServiceProviderCategory> {
    // For example, ids [1, 2, 1] keep positions 0 and 1.
    val seen = HashSet<Long>()
    // Results go into a new list in input order. An empty input returns an empty list.
    val result = ArrayList<ServiceProviderCategory>()

    // HashSet.add returns false for an id it already holds, so only the first category with each
    // id is appended.
    categories.forEach { category ->
        if (seen.add(category.id)) {
            result.add(category)
        }
    }

    // The returned list never holds two categories with the same id, which is what lets the
    // SaveRaRCategories merge keep existing entries over new ones.
    return result
}
