/*
 * Sends a password-reset email for the address typed on the reset-password screen, as an async
 * Redux action. The action reads the current email input, dispatches a request action, and calls
 * the platform gateway on an IO thread. The result comes back on the main thread. Success
 * dispatches a response action, a success snackbar and a back navigation. Failure dispatches a
 * failed action and a failure snackbar.
 */
package com.pelvatia.sp.ui.resetpassword

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.vo.Site
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.ResetPasswordFailed
import com.pelvatia.sp.data.redux.api.mobile.ResetPasswordRequest
import com.pelvatia.sp.data.redux.api.mobile.ResetPasswordResponse
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.mobile.core.navigation.GoBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class ResetPasswordActionCreator @Inject
constructor(private val platformGatewayApi: RxPlatformGatewayApi,
            val resources: Resources,
            private val analytics: ALAnalytics) {

    fun resetPassword() = asyncAction<AppState> {
        val emailInput = currentState.resetPasswordScreen.emailInput
        // When the input shows a validation error, nothing is dispatched and no request is sent.
        if (!emailInput.showValidationError) {
            dispatch(ResetPasswordRequest(email = emailInput.text))

            // Work runs on the IO scheduler and results are observed on the main thread, so the
            // dispatches below happen there.
            platformGatewayApi.sendResetPasswordEmail(emailInput.text, Site.OFFICE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({
                        // The analytics event is sent only after the gateway call succeeds.
                        ResetPasswordScreenAnalytics.onPasswordChangedTapped(analytics)
                        dispatch(ResetPasswordResponse())
                        dispatch(ShowSnackbar(resources.getString(R.string.reset_password_reset_success_text), 0))
                        dispatch(GoBack())
                    }, {
                        dispatch(ResetPasswordFailed())
                        dispatch(ShowSnackbar(resources.getString(R.string.reset_password_reset_failure_text), 0))
                    })
        }
    }

}
