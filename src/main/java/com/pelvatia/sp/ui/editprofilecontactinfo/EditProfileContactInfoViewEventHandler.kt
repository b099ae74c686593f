/*
 * Turns the contact info screen's user actions into store dispatches and keeps no state of its
 * own, reading everything from store.currentState(). Back compares the edited fields with the
 * loaded business response. If any field differs, it shows a discard-or-keep-editing alert;
 * otherwise it goes back directly. Save records analytics, dispatches input validation for the
 * screen and then the save action. Tapping the photo opens a bottom sheet offering the photo
 * library or the camera.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.list.BottomSheetListItem
import com.pelvatia.mobile.core.ui.bottomsheet.list.ShowListBottomSheet
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.util.isNotEqualToOrNullAndBlank
import javax.inject.Inject

@ApplicationScope
class EditProfileContactInfoViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: EditProfileContactInfoScreenActionCreator,
    private val resources: Resources,
    private val analytics: ALAnalytics
) {
    /**
     * Always returns true, which is what lets onBackPressed treat back as handled.
     */
    fun toolbarBackTapped(): Boolean {
        if (thereAreChanges()) {
            val alertTitle = resources.getString(R.string.alert_discard_changes)
            val discardText = resources.getString(R.string.action_discard)
            val cancelText = resources.getString(R.string.action_keep_editing)
            // Discard is the negative button and carries GoBack; the positive keep-editing button
            // has no action attached.
            val showAlertDialog = ShowAlertDialog(
                title = alertTitle,
                negativeButtonAction = GoBack(),
                negativeButtonText = discardText,
                positiveButtonText = cancelText,
                positiveButtonAction = null)
            store.dispatch(showAlertDialog)

        } else {
            store.dispatch(GoBack())
        }
        return true
    }

    fun toolbarSaveTapped() {
        // Analytics reads the state before either action below is dispatched.
        EditProfileContactInfoScreenAnalytics.onSaveTapped(analytics, store.currentState())
        // Validation is dispatched before the save action built by the action creator.
        store.dispatch(ValidateInput(EditProfileContactInfoScreen))
        store.dispatch(screenActionCreator.saveCompanyInfo())
    }

    fun onEditProfileImageClicked() {
        EditProfileContactInfoScreenAnalytics.onEditProfileImageClicked(analytics, store.currentState())
        // Both target actions are created now, when the sheet opens, and handed to the items to
        // dispatch on selection.
        val listItems = listOf(
            BottomSheetListItem(R.drawable.ic_photo_library_black_24px, R.string.edit_profile_photo_library, screenActionCreator.toPhotoLibrary()),
            BottomSheetListItem(R.drawable.ic_add_a_photo_black_24px, R.string.edit_profile_take_photo, screenActionCreator.toTakePhoto()))

        // The sheet is titled with the change-logo string, and items appear in list order: library
        // first, then camera.
        store.dispatch(ShowListBottomSheet(R.string.edit_profile_change_logo, listItems))
    }

    /**
     * Requires myBusinessScreenState.response to be loaded; the !! throws if it is null. Each
     * original field is read from that response and paired with the matching edited field from
     * editProfileContactInfoScreen.
     */
    private fun thereAreChanges(): Boolean {
        val originalModel = store.currentState().myBusinessScreenState.response!!
        with(originalModel) {
            val originalAddress = primaryAddress?.addressFirstLine
            val originalSuite = primaryAddress?.addressSecondLine
            val originalCity = primaryAddress?.city?.name
            val originalState = primaryAddress?.region?.abbreviation
            val originalZip = primaryAddress?.postalCode
            val originalProfilePhotoUrl = logo?.url
            val originalDescription = shortlyDescribedAs
            // Phone numbers are compared by their digits only
            val originalPhone = store.currentState().myBusinessScreenState.response?.primaryContactInfo?.unmaskedPrimaryPhoneNumber?.original?.replace("[^\\d]".toRegex(), "")
            val originalEmail = primaryContactInfo?.email
            val originalWebsite = primaryContactInfo?.website

            with(store.currentState().editProfileContactInfoScreen) {
                val changedAddress1 = address1.text
                val changedAddress2 = address2.text
                val changedCity = city.text
                val changedState = state.text
                val changedZip = zip.text
                val changedPhotoUrl = profileImageUrl
                val changedDescription = description.text
                // Example: "(555) 123-4567" becomes "5551234567", so mask formatting alone never
                // counts as a change.
                val changedPhone = phone.text.replace("[^\\d]".toRegex(), "")
                val changedEmail = email.text
                val changedWebsite = website.text

                // The || chain stops at the first field that differs and returns true. The photo
                // comparison is between the response logo URL and the screen's profileImageUrl,
                // not an input's text.
                return originalAddress.isNotEqualToOrNullAndBlank(changedAddress1) ||
                    originalSuite.isNotEqualToOrNullAndBlank(changedAddress2) ||
                    originalCity.isNotEqualToOrNullAndBlank(changedCity) ||
                    originalState.isNotEqualToOrNullAndBlank(changedState) ||
                    originalZip.isNotEqualToOrNullAndBlank(changedZip) ||
                    originalProfilePhotoUrl.isNotEqualToOrNullAndBlank(changedPhotoUrl) ||
                    originalDescription.isNotEqualToOrNullAndBlank(changedDescription) ||
                    originalPhone.isNotEqualToOrNullAndBlank(changedPhone) ||
                    originalEmail.isNotEqualToOrNullAndBlank(changedEmail) ||
                    originalWebsite.isNotEqualToOrNullAndBlank(changedWebsite)
            }
        }
    }
}
