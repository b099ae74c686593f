/*
 * Builds asynchronous Redux actions that change the signed-in user's password through the platform
 * gateway. changePassword validates the three inputs and only then dispatches changeUserPassword.
 * That action dispatches a request action, calls the API on the io scheduler, and dispatches
 * success or error actions with a snackbar on the main thread.
 */
package com.pelvatia.sp.ui.changepassword

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordError
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordRequest
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class ChangePasswordScreenActionCreator @Inject constructor(
    private val platformGatewayApi: RxPlatformGatewayApi,
    val resources: Resources
) {

    /**
     * Validates the current, new and confirm password inputs and, if they are valid,
     * dispatches the password change.
     */
    fun changePassword() = authedAsyncAction {
        // only change password if all password inputs are valid
        if (isValidInput(
                *arrayOf(currentState.changePasswordScreenState.currentPasswordInput,
                currentState.changePasswordScreenState.newPasswordInput,
                currentState.changePasswordScreenState.confirmPasswordInput))) {
            // Invalid input dispatches nothing here, so no request action or API call follows.
            dispatch(changeUserPassword())
        }
    }

    private fun changeUserPassword() = authedAsyncAction {
        // A session without a user throws before any action is dispatched.
        val userId = currentState.session.user?.id
                ?: throw IllegalStateException("session data cannot be NULL")
        // The current password comes from the state's currentPassword field, not from the
        // validated currentPasswordInput.
        val currentPassword = currentState.changePasswordScreenState.currentPassword
        val newPassword = currentState.changePasswordScreenState.newPasswordInput.text

        // Dispatched before the call, so reducers see the request before any success or error
        // action.
        dispatch(ChangePasswordRequest())

        platformGatewayApi.changePassword(
            userId,
            currentPassword,
            newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the order is success action, snackbar, then GoBack, so the
                    // snackbar is dispatched before leaving the screen.
                    dispatch(ChangePasswordSuccess(newPassword = newPassword))
                    dispatch(ShowSnackbar("Password Successfully Changed", Snackbar.LENGTH_SHORT))

                    dispatch(GoBack())

                }, {
                    // Every failure, whatever its cause, yields the same error action and long
                    // network-error snackbar.
                    dispatch(ChangePasswordError())
                    dispatch(ShowSnackbar(resources.getString(R.string
                        .snackbar_network_error), Snackbar.LENGTH_LONG))
                })

    }
}
