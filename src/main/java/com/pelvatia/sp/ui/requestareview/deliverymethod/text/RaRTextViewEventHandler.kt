/*
 * Turns user actions on the text-message review-request screen into Store dispatches and analytics
 * events. Most handlers read the current AppState, dispatch an action (often one built by
 * RaRTextScreenActionCreator), and then log analytics with the state read after that dispatch.
 * nextClicked checks the text fields, the chosen categories and, for showcase projects, the photo
 * uploads. It then either reports errors and requests focus on the first invalid field, or
 * dispatches the SMS submission.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.bottomsheet.list.BottomSheetListItem
import com.pelvatia.mobile.core.ui.bottomsheet.list.ShowListBottomSheet
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.RequestFocus
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.toDomainCategory
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator
import com.pelvatia.sp.ui.addcategories.v2.toAddCategoriesScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaRServicesPerformed
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RemoveRaRCategory
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.ShowCategoryError
import com.google.gson.Gson
import javax.inject.Inject

@ApplicationScope
class RaRTextViewEventHandler @Inject constructor(private val store: Store<AppState, Any>,
                                                  private val addCategoriesScreenActionCreator: AddCategoriesScreenActionCreator,
                                                  private val addCategoriesScreenActionCreatorV1: AddCategoriesScreenActionCreatorV1,
                                                  private val raRTextScreenActionCreator: RaRTextScreenActionCreator,
                                                  private val analytics: ALAnalytics,
                                                  private val resources: Resources,
                                                  private val gson: Gson) {

    /**
     * Analytics gets the state read after RaRServicesPerformed is dispatched, along with the
     * tapped value.
     */
    fun servicesPerformedTapped(servicesPerformed: Boolean) {
        store.dispatch(RaRServicesPerformed(servicesPerformed))
        RaRTextScreenAnalytics.servicesPerformed(analytics, store.currentState(), servicesPerformed)
    }

    fun addCategoriesTapped() {
        // The save action given to the add-categories screen depends on the feature flag: if
        // "unifiedProLogin" is in unifiedFlags, the v2 creator is used; otherwise the V1 creator
        // is used. The current categories are converted to domain categories first.
        store.dispatch(toAddCategoriesScreen(store.currentState().raRTextScreenState.categories.map { it.toDomainCategory() },
                true, if (store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")) addCategoriesScreenActionCreator.saveCategoriesAction()
        else addCategoriesScreenActionCreatorV1.saveCategoriesAction()))
        RaRTextScreenAnalytics.addNewCategory(analytics, store.currentState())
    }

    fun removeCategoryTapped(category: ServiceProviderCategory) {
        store.dispatch(RemoveRaRCategory(category))
    }


    /**
     * Sends the text-field states and the non-text errors, keyed by name, to analytics.
     */
    private fun onFieldErrors(textFields: Map<String, EditTextState>, otherErrors: Map<String, String>) {
        RaRTextScreenAnalytics.onFieldErrors(analytics, store.currentState(), resources, gson, textFields, otherErrors)
    }


    fun nextClicked() {
        // ValidateInput is dispatched before any input is read, so every EditTextState collected
        // below comes from the state after that dispatch.
        store.dispatch(ValidateInput(RaRTextScreen))
        // mutableMapOf keeps insertion order, so the focus lookup further down checks phone first,
        // then first name, last name, project title and project description.
        val inputs: MutableMap<String, EditTextState> = mutableMapOf("phoneNumber" to store.currentState().raRTextScreenState.phoneInput)
        inputs += "firstName" to store.currentState().raRTextScreenState.firstNameInput
        inputs += "lastName" to store.currentState().raRTextScreenState.lastNameInput
        val categoryCheck = store.currentState().raRTextScreenState.categories.isNotEmpty()
        var photoListCheck = true

        // A null or false addShowcaseProject skips the project fields and leaves photoListCheck
        // true.
        if (store.currentState().raRTextScreenState.addShowcaseProject == true) {
            inputs += "projectTitle" to store.currentState().raRTextScreenState.projectTitleInput
            inputs += "projectDescription" to store.currentState().raRTextScreenState.projectDescriptionInput
            // Inside this branch addShowcaseProject is true, so the expression comes down to
            // whether photoUploads is non-empty.
            photoListCheck = !store.currentState().raRTextScreenState.addShowcaseProject!! || (store.currentState().raRTextScreenState.addShowcaseProject!! && store.currentState().raRTextScreenState.photoUploads.isNotEmpty())
        }

        // Example: no categories and every field valid. ShowCategoryError is dispatched, no focus
        // is requested, and errors holds only "categories".
        if (!isValidInput(*inputs.values.toTypedArray()) || !categoryCheck || !photoListCheck) {

            if (!categoryCheck) {
                store.dispatch(ShowCategoryError)
            }

            if (!photoListCheck) {
                store.dispatch(PhotoListValidationError)
            }

            // Only the first invalid field, in insertion order, receives focus.
            inputs.values.firstOrNull { !it.isInputValid }?.let {
                store.dispatch(RequestFocus(it.scope, it.viewId))
            }

            // Category and photo failures are not EditTextStates, so they are reported as
            // localized messages under fixed keys.
            val errors: MutableMap<String, String> = mutableMapOf()
            if (!categoryCheck) errors += "categories" to resources.getString(R.string.rar_form_category_error)
            if (!photoListCheck) errors += "photos" to resources.getString(R.string.rar_sms_photo_validation_error)

            onFieldErrors(textFields = inputs, otherErrors = errors)
        } else {
            store.dispatch(raRTextScreenActionCreator.submitRaRSMS())
        }
        // Runs on both paths, after either the error dispatches or the submission.
        RaRTextScreenAnalytics.nextClicked(analytics, store.currentState())
    }

    fun onAddProjectSelectionTapped(addProject: Boolean) {
        store.dispatch(raRTextScreenActionCreator.onAddProjectSelectionTapped(addProject))
        RaRTextScreenAnalytics.onAddProjectSelectionTapped(analytics, store.currentState(), addProject)
    }

    fun onDeleteThumbnailClicked(index: Int) {
        // index must lie within photoUploads, and that photo's mediaId must not be null; otherwise
        // this throws.
        val photo = store.currentState().raRTextScreenState.photoUploads[index]
        val mediaId = photo.mediaId
        store.dispatch(raRTextScreenActionCreator.onDeleteThumbnail(mediaId!!, photo.photoId))
    }

    fun onUploadPhotosTapped() {
        RaRTextScreenAnalytics.onPhotoUploadChosen(analytics, store.currentState())
        // Both upload actions are built now and attached to the sheet items, gallery listed before
        // camera.
        val gallery = BottomSheetListItem(icon = R.drawable.ic_photo_library_black_24px, label = R.string.gallery_photo_library_label, action = raRTextScreenActionCreator.photoUploadFromGallery())
        val camera = BottomSheetListItem(icon = R.drawable.ic_add_a_photo_black_24px, label = R.string.gallery_take_photo_label, action = raRTextScreenActionCreator.photoUploadFromCamera())
        store.dispatch(ShowListBottomSheet(R.string.gallery_bottom_sheet_title, listOf(gallery, camera)))
    }
}
