/*
 * Builds async redux actions for signing out and for routing to the sign-in screen. signOut tries
 * a server logout only when the session has credentials, and then hands off to signOutWithoutApi
 * in either outcome. signOutWithoutApi dispatches Logout and then opens the unified login when one
 * is given, or otherwise goes through toSignInScreen and a delayed backstack reset. toSignInScreen
 * may also raise the fingerprint dialog.
 */
package com.pelvatia.sp.ui.signin

import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.owner.ALPushOwner
import com.pelvatia.sp.ui.dialog.fingerprint.login.ShowFingerprintLoginDialog
import com.pelvatia.sp.ui.registration.RegistrationLaunchScreen
import com.pelvatia.sp.util.delayedAction
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// When signed in, the push owner's pre-logout hook runs, logout is invoked with the platform gateway api,
// then the session is cleared and the app routes to the sign in screen,
// whether or not the api call succeeded.
fun signOut(alPushOwner: ALPushOwner, platformGatewayApi: RxPlatformGatewayApi, unifiedLoginFramework: UnifiedConnectionFramework?) =
    asyncAction<AppState> {
        if (currentState.session.hasCredentialsAndAuthToken) {
            alPushOwner.onBeforeLogout()
                .onErrorReturn { null }
                .flatMap {
                    // The !! throws if the session has no user, so this relies on the credentials
                    // check above.
                    platformGatewayApi.logout(currentState.session.user!!.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                .subscribe(
                    {
                        dispatch(signOutWithoutApi(unifiedLoginFramework))
                    },
                    {
                        dispatch(signOutWithoutApi(unifiedLoginFramework))
                    }
                )
        } else {
            // No session exists on this branch, so Logout is not dispatched.
            if (unifiedLoginFramework != null) {
                unifiedLoginFramework.navigateToUnifiedLogin()
                dispatch(toSignInScreen())
                // The backstack is reset to RegistrationLaunchScreen through delayedAction with
                // 200, after the sign-in actions are dispatched.
                dispatch(delayedAction(ResetBackstack(backstack = listOf(RegistrationLaunchScreen)), 200))
            } else {
                dispatch(toSignInScreen())
                dispatch(delayedAction(ResetBackstack(backstack = listOf(RegistrationLaunchScreen)), 200))
            }
        }
    }

fun signOutWithoutApi(unifiedLoginFramework: UnifiedConnectionFramework?) =
    asyncAction<AppState> {
        // With a unified login, Logout is dispatched before navigating, and neither toSignInScreen
        // nor the backstack reset runs.
        if (unifiedLoginFramework != null) {
            dispatch(Logout)
            unifiedLoginFramework.navigateToUnifiedLogin()
        } else {
            dispatch(Logout)
            dispatch(toSignInScreen())
            dispatch(delayedAction(ResetBackstack(backstack = listOf(RegistrationLaunchScreen)), 200))
        }
    }

fun toSignInScreen() = asyncAction<AppState> {
    dispatch(ToSignInScreen)
    // The dialog shows only when fingerprint is both supported and enrolled.
    if (currentState.fingerprintLogin.fingerprintSupported && currentState.fingerprintLogin.isEnrolled) {
        dispatch(ShowFingerprintLoginDialog)
    }
}
