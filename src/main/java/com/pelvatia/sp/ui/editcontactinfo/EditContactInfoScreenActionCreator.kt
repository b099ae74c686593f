/*
 * Saves the edit-contact-info form. It reads the four inputs and the loaded contact record from
 * app state, validates them, builds an updated member record and sends the same edits to the
 * member-management gateway. A request action is dispatched first so the reducer shows loading,
 * and then a success or failure action clears it. Success also navigates back, and failure shows a
 * snackbar. When validation fails, nothing is dispatched or sent.
 */
package com.pelvatia.sp.ui.editcontactinfo

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.membermanagement.vo.ContactInformation
import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.mobile.UpdateUserFailed
import com.pelvatia.sp.data.redux.api.mobile.UpdateUserRequest
import com.pelvatia.sp.data.redux.api.mobile.UpdateUserSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class EditContactInfoScreenActionCreator
@Inject constructor(
    private val memberManagementGatewayApi: RxMemberManagementGatewayApi,
    private val resources: Resources
) {

    /**
     * Save modified user contact information
     */
    fun saveContactInfo() = authedAsyncAction {
        val editContactInfoScreenState = currentState.editContactInfoScreen
        val user = currentState.myBusinessScreenState.contactInfo
        // Requires a signed-in session user with an email; the non-null assertion throws
        // otherwise.
        val email = currentState.session.user?.email!!
        // Matches every non-digit, so stripping it turns "(555) 123-4567" into "5551234567" before
        // the number is stored or sent.
        val phoneRegex = "[^\\d]".toRegex()
        // Valid only when contact info has been loaded and all four inputs pass isValidInput.
        val isValid = user != null &&
            isValidInput(editContactInfoScreenState.firstNameInput,
                editContactInfoScreenState.lastNameInput,
                editContactInfoScreenState.primaryPhoneInput,
                editContactInfoScreenState.cellPhoneInput)

        if (isValid) {
            // Local copy of the user: the names and the primary and cell phones come from the
            // form, and the email comes from the session. The secondary phone and every other
            // field come from the loaded record.
            val updatedUser = FetchMemberInfoByUserIdResponse(

                user!!.userId,
                editContactInfoScreenState.firstNameInput.text,
                user.middleName,
                editContactInfoScreenState.lastNameInput.text,
                user.alId,
                email,
                user.status,
                user.testUser,
                user.addresses,
                ContactInformation(editContactInfoScreenState.primaryPhoneInput
                    .text.replace(phoneRegex, ""),
                    user.primaryContactInformation?.secondaryPhoneNumber,
                    editContactInfoScreenState.cellPhoneInput.text.replace(phoneRegex, "")
                )
            )

            // Dispatched before the gateway call so the reducer sets isLoading to true while the
            // request runs.
            dispatch(UpdateUserRequest(accountModifiedUser = updatedUser,
                userId = user.userId))
            // Sends the same digit-only phones and form names as the local copy. The work runs on
            // the IO scheduler and results are observed on the main thread, so every dispatch
            // below happens there.
            memberManagementGatewayApi
                .updateUser(user.userId,
                    editContactInfoScreenState.firstNameInput.text,
                    editContactInfoScreenState.lastNameInput.text,
                    ContactInformation(
                        primaryPhoneNumber = editContactInfoScreenState.primaryPhoneInput
                            .text.replace(phoneRegex, ""),
                        secondaryPhoneNumber =
                        user.primaryContactInformation?.secondaryPhoneNumber,
                        mobilePhoneNumber = editContactInfoScreenState.cellPhoneInput
                            .text.replace(phoneRegex, "")),
                    null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stores the locally built record, not a server response, and clears loading
                    // before going back.
                    dispatch(UpdateUserSuccess(
                        user = updatedUser))
                    dispatch(GoBack())
                }, {
                    // Clears loading and keeps the user on the screen with a network-error
                    // snackbar.
                    dispatch(UpdateUserFailed(error = it))
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                })
        }
    }
}
