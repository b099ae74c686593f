/*
 * Builds async actions that load and update a signed-in user's contact preferences through the
 * gateway API and dispatch request, success and failure events. Each network call runs on the IO
 * scheduler and delivers on the Android main thread. A scope value travels with every event so
 * listeners can tell which caller a result belongs to. Loads share one stored subscription, so a
 * new load cancels the previous one.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
class ContactPreferencesScreenActionCreator @Inject constructor(
    private val serviceProviderGatewayApi: RxServiceProviderGatewayApi
) {

    /**
     * Dispatches the preference load with the screen as scope, then the navigation action.
     */
    fun toContactPreferencesScreen() = authedAsyncAction {
        // Get associate contact preferences
        dispatch(loadAssociateContactPreferences(ContactPreferencesScreen))

        dispatch(ToContactPreferencesScreen)
    }

    /**
     * Sends one changed preference to the gateway and reports the outcome under the caller's
     * scope.
     */
    fun itemChanged(scope: Any, contactPreference: ContactPreference) = authedAsyncAction {
        // With no signed-in user the action ends without any request or event.
        val userId = currentState.session.user?.id ?: return@authedAsyncAction
        serviceProviderGatewayApi.updateAssociateContactPreferences(userId, mutableListOf(contactPreference))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { contactPreferences -> dispatch(ContactPreferencesItemChangeSuccess(scope, contactPreference)) },
                        { throwable -> dispatch(ContactPreferencesItemChangeFailed(scope, throwable)) }
                )
    }

    /**
     * Held so the next load can cancel this one, leaving only the latest load able to dispatch
     * results.
     */
    private var loadSub: Disposable? = null
    fun loadAssociateContactPreferences(scope: Any) = authedAsyncAction {
        // Throws if no user is signed in, since `!!` is applied to a null id.
        val userId = currentState.session.user?.id!!

        loadSub?.dispose()
        // Request event goes out before the call starts, under the same scope as its result.
        dispatch(GetAssociateContactPreferencesRequest(scope, userId))
        loadSub = serviceProviderGatewayApi.getAssociateContactPreferences(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { preferences ->
                            val filtered = preferences.preferences.run {
                                // The screen scope keeps keys without "push" or "lead_feed", while
                                // any other scope keeps only "push" keys; for example,
                                // "email_news" appears only on the screen and "push_alerts" only
                                // elsewhere.
                                if (scope == ContactPreferencesScreen) {
                                    filter {
                                        !it.key.contains("push") && !it.key.contains("lead_feed")
                                    }
                                } else {
                                    filter {
                                        it.key.contains("push")
                                    }
                                }
                            }
                            // Only the filtered list reaches the success event; the excluded keys
                            // are dropped.
                            dispatch(GetAssociateContactPreferencesSuccess(scope, filtered))
                        },
                        { dispatch(GetAssociateContactPreferencesFailed(scope, it)) }
                )
    }
}
