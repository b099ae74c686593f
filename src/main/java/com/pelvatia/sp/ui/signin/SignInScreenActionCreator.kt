/*
 * Runs the sign-in flow as async actions over AppState. A sign-in dispatches LoginRequest,
 * authenticates on an io thread and handles the result on the main thread. On success it
 * dispatches LoginSuccess, then either offers fingerprint enrollment or goes straight to
 * afterSignIn, which routes to onboarding or home and ends with LoginFlowComplete. Any error, or
 * an empty provider list, dispatches LoginFailed plus a snackbar.
 */
package com.pelvatia.sp.ui.signin

import android.content.SharedPreferences
import android.content.res.Resources

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.R
import com.pelvatia.sp.api.gateway.authenticateObs
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.LoginFailed
import com.pelvatia.sp.data.redux.api.mobile.LoginFlowComplete
import com.pelvatia.sp.data.redux.api.mobile.LoginRequest
import com.pelvatia.sp.data.redux.api.mobile.LoginSuccess
import com.pelvatia.sp.data.redux.session.ShouldShowTransitionToUnifiedAppModal
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.owner.ALPushOwner
import com.pelvatia.sp.ui.delinquency.isLockedOut
import com.pelvatia.sp.ui.dialog.fingerprint.enroll.ShowFingerprintEnrollDialog
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import com.pelvatia.sp.ui.home.transitiontounifiedapp.TransitionToUnifiedAppScreenActionCreator
import com.pelvatia.sp.ui.onboarding.OnBoardingScreenActionCreator
import com.pelvatia.sp.ui.onboarding.shouldShowOnboarding
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.delayedAction
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.norrino.sharedcomponents.split.SplitManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * One instance per application scope; unifiedConnectionFramework may be null and is only forwarded
 * to the signOut helper.
 */
@ApplicationScope
class SignInScreenActionCreator @Inject constructor(
    private val platformGatewayApi: RxPlatformGatewayApi,
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val homeScreenActionCreator: HomeScreenActionCreator,
    private val transitionToUnifiedAppScreenActionCreator: TransitionToUnifiedAppScreenActionCreator,
    private val onBoardingScreenActionCreator: OnBoardingScreenActionCreator,
    private val alPushOwner: ALPushOwner,
    private val resources: Resources,
    private val analytics: ALAnalytics,
    private val sharedPreferences: SharedPreferences,
    private val unifiedConnectionFramework: UnifiedConnectionFramework?,
    private val splitManager: SplitManager
) {

    fun signIn() = asyncAction<AppState> {
        val email = currentState.signInScreen.emailInput
        val password = currentState.signInScreen.passwordInput

        // If either field is flagged with a validation error, nothing is dispatched and no request
        // is sent.
        if (email.showValidationError || password.showValidationError) {
            // do nothing
            return@asyncAction
        }

        // The email is trimmed, but the password is passed as typed, so surrounding spaces stay
        // part of it.
        signInUser(email.text.trim(), password.text, dispatch, currentState)
    }

    /**
     * This overload skips the validation flags and the trimming and uses the credentials exactly
     * as given.
     */
    fun signIn(email: String, password: String) = asyncAction<AppState> {
        signInUser(email, password, dispatch, currentState)
    }

    fun signOut() = signOut(alPushOwner, platformGatewayApi, unifiedConnectionFramework)

    /**
     * currentState is the snapshot taken when the calling action ran, so the fingerprint check
     * below reads state from before LoginSuccess was dispatched.
     */
    private fun signInUser(email: String, password: String,
                           dispatch: (Any) -> Unit, currentState: AppState) {
        // Dispatched synchronously, before the network call starts.
        dispatch(LoginRequest(email = email, password = password))
        // Work runs on the io scheduler and results are observed on the main thread, so every
        // dispatch in both callbacks happens on the main thread.
        authenticateObs(email, password, platformGatewayApi, officeHomeGatewayApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (loginResponse, associatedSps) ->
                    if (associatedSps.isEmpty()) {
                        // Authentication itself succeeded here, yet the flow is treated as failed
                        // and shows the network error text rather than the sign-in failed text.
                        Timber.e("Login failed for email: $email.  Associated SPs was 0.")
                        dispatch(LoginFailed())
                        val errorMsg = resources.getString(R.string.snackbar_network_error)
                        dispatch(ShowSnackbar(errorMsg, 0))
                        return@subscribe
                    }

                    // Analytics records only the first associated provider, which the check above
                    // guarantees exists.
                    SignInScreenAnalytics.loginSuccess(analytics, loginResponse.user.id , associatedSps[0].id)

                    // The subject may have no entitlements; fall back to an empty list.
                    val entitlements = loginResponse.subject?.entitlements ?: emptyList()

                    dispatch(LoginSuccess(user = loginResponse.user,
                                          authToken = loginResponse.authToken,
                                          serviceProviders = associatedSps, email = email, password = password,
                                          entitlements = entitlements))

                    // Enrollment is offered only when the device supports fingerprints and the
                    // user is not yet enrolled; otherwise the flow continues at once.
                    if(currentState.fingerprintLogin.fingerprintSupported && !currentState.fingerprintLogin.isEnrolled) {
                        // Each button gets its own afterSignIn action, so accepting or declining
                        // both continue the same post-login flow.
                        val dialogNegativeAction = afterSignIn()
                        val dialogPositiveAction = afterSignIn()
                        dispatch(ShowFingerprintEnrollDialog(dialogPositiveAction, dialogNegativeAction))
                    } else {
                        // sign into the app
                        dispatch(afterSignIn())
                    }
                }, { throwable ->
                    Timber.e(throwable, "Login failed for email: $email")
                    val errorMessage = resources.getString(R.string.snackbar_error_signin_failed)
                    SignInScreenAnalytics.loginFailed(analytics, email, errorMessage)
                    dispatch(LoginFailed())
                    dispatch(ShowSnackbar(errorMessage, 0))
                })
    }

    internal fun afterSignIn() = asyncAction<AppState> {

        val sp = currentState.session.sp

        // If user is locked out, they should never make it past this point,
        // hence 'return'
        if ((sp == null || sp.isLockedOut()) && currentState.featureFlagsState.mobileFlags.contains("mobileDelinquency")) {
            // With the mobileDelinquency flag present, a missing or locked-out provider ends the
            // flow here with no navigation or split client; without the flag, even a null sp goes
            // on to routing.
            dispatch(LoginFlowComplete)
            return@asyncAction
        }

        // Create and initialize split sdk
        if (sp != null) {
            // The split client is keyed by the provider id as a string and is skipped entirely
            // when sp is null.
            splitManager.initClient(sp.id.toString())
        }

        if (sharedPreferences.shouldShowOnboarding()) {
            dispatch(onBoardingScreenActionCreator.toOnBoardingScreen())
        } else {
            // The transition modal flag is set only on the home route, never on the onboarding
            // route.
            dispatch(ShouldShowTransitionToUnifiedAppModal(true))
            dispatch(homeScreenActionCreator.toHomeScreen())
        }

        // Reset the backstack after a short delay
        dispatch(delayedAction(ResetBackstack(listOf()), 500L))
        // Dispatched right after the reset is scheduled, so it arrives before the 500 ms delayed
        // ResetBackstack fires.
        dispatch(LoginFlowComplete)
    }
}
