/*
 * Turns add-license screen events into store actions. Most handlers forward a single action for
 * the pickers, the verify checkbox, the status dialog or the expiration date, either built here or
 * taken from ProfileDetailsScreenActionCreator. A category tap chooses between two add-categories
 * action creators by feature flag. Save validates every AddLicenseScreen input before it
 * dispatches saveLicense. The per-field and all-fields load callbacks report the licensing
 * authority's inputs once the screen has built them.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense

import android.content.res.Resources
import android.widget.EditText
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.toDomainCategory
import com.pelvatia.sp.feature.profileediting.domain.FieldLoaded
import com.pelvatia.sp.feature.profileediting.domain.FieldsLoaded
import com.pelvatia.sp.feature.profileediting.domain.OrgField
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import com.pelvatia.sp.feature.profileediting.domain.ToLicensingStatusDialog
import com.pelvatia.sp.feature.profileediting.domain.VerifyLicenseChecked
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingScreenAnalytics
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator
import com.pelvatia.sp.ui.addcategories.v2.toAddCategoriesScreen
import javax.inject.Inject

@ApplicationScope
class AddLicenseEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator,
    private val addCategoriesScreenActionCreator: AddCategoriesScreenActionCreator,
    private val addCategoriesScreenActionCreatorV1: AddCategoriesScreenActionCreatorV1,
    private val analytics: ALAnalytics,
    private val resources: Resources
) {

    fun onToolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /** The add-categories screen starts from the license's categories and hands its choice back through SaveRaRCategories. */
    fun onCategoryTapped() {
        val state = store.currentState()
        val categories = state.profileDetailsScreenState.addLicenseState.categories.map { it.toDomainCategory() }
        // When unifiedFlags contains unifiedProLogin, the v2 creator supplies the save action,
        // otherwise the v1 creator does; an empty flag set, for example, uses v1.
        val saveAction = if (state.featureFlagsState.unifiedFlags.contains("unifiedProLogin")) {
            addCategoriesScreenActionCreator.saveCategoriesAction()
        } else {
            addCategoriesScreenActionCreatorV1.saveCategoriesAction()
        }
        // saveAction travels with the navigation, so the creator chosen here handles whatever the
        // SP picks.
        store.dispatch(toAddCategoriesScreen(categories, true, saveAction))
    }

    fun onChangeStatusTapped() {
        store.dispatch(ToLicensingStatusDialog)
    }

    /** Every input is validated first, so its error shows; saveLicense sends nothing while one is invalid. */
    fun onSaveTapped() {
        store.dispatch(ValidateInput(AddLicenseScreen))
        store.dispatch(profileDetailsScreenActionCreator.saveLicense())
        // Analytics use LicensingScreenAnalytics and are reported whether or not saveLicense sent
        // anything.
        LicensingScreenAnalytics.onSaveTapped(analytics, store.currentState())
    }

    fun onVerifyLicenseInfoTapped() {
        // Only a title, a body and an OK button are given, with no negative button or callback.
        store.dispatch(
            ShowAlertDialog(
                title = resources.getString(R.string.add_license_verify_info_title),
                content = resources.getString(R.string.add_license_verify_info_body),
                positiveButtonText = resources.getString(R.string.button_ok)
            )
        )
    }

    fun onVerifyLicenceChecked(isChecked: Boolean) {
        // Forwards the checkbox value unchanged in VerifyLicenseChecked.
        store.dispatch(VerifyLicenseChecked(isChecked))
    }

    fun onStateSelected(stateId: Long) {
        // stateId is a Long and orgId below is a String, which matches getOrganizationsByState and
        // getFieldsByOrganization in ProfileEditRepository.
        store.dispatch(profileDetailsScreenActionCreator.onStateSelected(stateId))
    }

    fun onOrganizationSelected(orgId: String) {
        store.dispatch(profileDetailsScreenActionCreator.onOrganizationSelected(orgId))
    }

    /** The picked date goes into the expiration input as MM/dd/yyyy text. */
    fun onExpDateSelectedFromDatePicker(date: String) {
        // The expiration input is read for its scope and view id, so the update reaches that exact
        // field.
        val expiration = store.currentState().profileDetailsScreenState.addLicenseState.licenseExpiration
        // The date string and the true flag are passed to UpdateInputText as given.
        store.dispatch(UpdateInputText(expiration.scope, expiration.viewId, date, true))
    }

    fun onFirstLoadOfField(orgField: OrgField, input: EditText, inputState: EditTextState) {
        // Passes the field, the EditText built for it and that input's state along unchanged in a
        // FieldLoaded action.
        store.dispatch(FieldLoaded(orgField, input, inputState))
    }

    fun onFieldsLoaded() {
        // FieldsLoaded is a singleton with no payload, unlike the FieldLoaded action sent for each
        // field.
        store.dispatch(FieldsLoaded)
    }
}
