/*
 * Turns taps on the edit contact info screen into store dispatches. A back tap compares the
 * session user's saved contact details with the screen's current inputs. If anything differs, it
 * dispatches a discard-changes alert whose positive button goes back; otherwise it dispatches a
 * plain go-back. Save dispatches input validation before the save action. The delete-account tap
 * records analytics from the current state before dispatching its navigation.
 */
package com.pelvatia.sp.ui.editcontactinfo

import android.content.res.Resources
import android.view.MenuItem
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.deleteaccount.ToDeleteAccount
import com.pelvatia.sp.util.isNotEqualToOrNullAndBlank
import com.pelvatia.sp.util.removeNonNumericalCharacters
import javax.inject.Inject

/**
 * Application-scoped, so a single instance and its injected store serve every visit to the screen.
 */
@ApplicationScope
class EditContactInfoViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val screenActionCreator: EditContactInfoScreenActionCreator,
        private val resources: Resources,
        private val analytics: ALAnalytics){
    fun toolbarBackTapped() {
        val navigateTo: Any
        if (areThereChanges()) {
            navigateTo = ShowAlertDialog(
                    content = resources.getString(R.string.alert_discard_changes),
                    positiveButtonAction = GoBack(),
                    positiveButtonText = resources.getString(R.string.action_discard),
                    negativeButtonText = resources.getString(R.string.action_keep_editing))
        } else {
            navigateTo = GoBack()
        }
        store.dispatch(navigateTo)
    }

    /**
     * Only the save item is handled and reported as consumed with true; every other item returns
     * false.
     */
    fun handleMenuItemTapped(): (MenuItem) -> Boolean {
        return { menuItem ->
            when (menuItem.itemId) {
                R.id.action_save -> saveTapped()
                else -> false
            }
        }
    }

    private fun saveTapped(): Boolean{
        // ValidateInput is dispatched before saveContactInfo() is even called, so the action
        // creator runs after validation reached the store.
        store.dispatch(ValidateInput(EditContactInfoScreen))
        store.dispatch(screenActionCreator.saveContactInfo())
        return true
    }

    private fun areThereChanges(): Boolean {
        // The !! throws if the session has no user, so this may only run while the session holds
        // one.
        val primaryContactInformation = store.currentState().session.user?.primaryContactInformation!!
        val originalFirstName = primaryContactInformation.firstName
        val originalLastName = primaryContactInformation.lastName
        // Phone numbers are compared by digits only, so reformatting alone (e.g. "(555)
        // 123-4567" vs "5551234567") does not count as a change.
        val originalPrimaryNumber = primaryContactInformation.primaryPhoneNumber.removeNonNumericalCharacters()
        // The saved mobile number may be null and stays null here, while the new cell input is
        // always a string.
        val originalMobileNumber = primaryContactInformation.mobilePhoneNumber?.removeNonNumericalCharacters()

        // Names are compared as typed, untrimmed, while phone numbers are compared as digits only.
        val currentEditContactInfo = store.currentState().editContactInfoScreen
        val newFirstName = currentEditContactInfo.firstNameInput.text
        val newLastName = currentEditContactInfo.lastNameInput.text
        val newPrimaryNumber = currentEditContactInfo.primaryPhoneInput.text.removeNonNumericalCharacters()
        val newMobileNumber = currentEditContactInfo.cellPhoneInput.text.removeNonNumericalCharacters()

        // Short-circuits at the first differing field; a single change is enough to show the
        // alert.
        return originalFirstName.isNotEqualToOrNullAndBlank(newFirstName) ||
                originalLastName.isNotEqualToOrNullAndBlank(newLastName) ||
                originalPrimaryNumber.isNotEqualToOrNullAndBlank(newPrimaryNumber) ||
                originalMobileNumber.isNotEqualToOrNullAndBlank(newMobileNumber)
    }

    fun handleDeleteYourAccountclicked() {
        EditContactInfoScreenAnalytics.deleteYourAccountTapped(analytics, store.currentState())
        // Analytics is recorded first, from the state as it is before this navigation.
        store.dispatch(ToDeleteAccount(authedAsyncAction { }))
    }
}
