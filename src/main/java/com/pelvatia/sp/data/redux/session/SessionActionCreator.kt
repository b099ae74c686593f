/*
 * Builds thunk-style async actions that fetch session data from gateway APIs and report progress
 * by dispatching request, success and failure actions. Updating the session's service providers is
 * the main chain: it loads the user's providers, then their details, and on success dispatches
 * follow-up actions for entitlements, contact preferences and payment processors. Rx-based actions
 * make the network call on the io scheduler and dispatch on the Android main thread. Payment
 * processors and the client token read the current provider id from state and stop early without
 * one, so they need a provider already in the session.
 */
package com.pelvatia.sp.data.redux.session

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.account.contactpreferences.GetAssociateContactPreferencesFailed
import com.pelvatia.sp.ui.account.contactpreferences.GetAssociateContactPreferencesSuccess
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

@ApplicationScope
@Suppress("MagicNumber")
class SessionActionCreator @Inject constructor(
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val serviceProviderGatewayApi: RxServiceProviderGatewayApi,
    private val bmtGatewayApi: BmtGatewayApi,
    private val messageCenterGatewayApi: MessageCenterGatewayApi,
    private val coroutineScope: CoroutineScope
) : CoroutineScope {
    /**
     * Delegates to the injected scope, so coroutines started through this class share that scope's
     * context and its cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    fun updateSessionServiceProviders(): (Dispatch, AppStateProvider) -> Unit {
        return authedAsyncAction<AppState> {
            // The ids from the first response feed the second request for provider details, which
            // are mapped to session providers; an error from either call goes to the error handler
            // below.
            officeHomeGatewayApi
                .getUserServiceProviders(100, 0L, null, null)
                .flatMap { userServiceProvidersResponse ->
                    officeHomeGatewayApi.v4
                        .getServiceProviderInformation(userServiceProvidersResponse.serviceProviders.map { it.id })
                        .map { spInfo -> spInfo.serviceProviders.map { it.toSessionServiceProvider() } }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dispatch(UpdateSessionSPsSuccess(sps = it))

                    // These follow-ups run only after a successful update has been dispatched, so
                    // a failed update never triggers them.
                    dispatch(loadUserEntitlements())
                    dispatch(loadUserContactPrefs())
                    dispatch(getPaymentProcessors())
                }, {
                    Timber.e(it, "Unable to update session service providers")
                    dispatch(UpdateSessionSPsFailed(error = it))
                })
        }
    }

    fun loadUserEntitlements(): (Dispatch, AppStateProvider) -> Unit {
        return authedAsyncAction<AppState> {
            // The request action goes out before the call starts; entitlements are taken from the
            // current-user response.
            dispatch(GetUserEntitlementRequest())
            officeHomeGatewayApi.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        dispatch(GetUserEntitlementResponse(entitlements = response.entitlements))
                    },
                    { error ->
                        dispatch(GetUserEntitlementError(error = error))
                    })
        }
    }

    fun getPaymentProcessors(): (Dispatch, AppStateProvider) -> Unit {
        return coroutineAuthedAsyncAction {
            // Without a provider id in session the action returns before dispatching anything,
            // including the request action.
            val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
            dispatch(GetPaymentProcessorsRequest)

            // toRepoTry converts the response to an entity and handleResult routes it to onSuccess
            // or the trailing failure lambda; a success with a null value dispatches nothing, so
            // no result action follows the request.
            handleResult(bmtGatewayApi.getPaymentSettings(spId).toRepoTry {
                it.toEntity()
            }, onSuccess = {
                it.value?.let {
                    dispatch(PaymentProcessorsSuccess(processors = it.processors))
                }
            }) {
                dispatch(GetPaymentProcessorsError)
            }
        }
    }

    private fun loadUserContactPrefs(): (Dispatch, AppStateProvider) -> Unit {
        return authedAsyncAction<AppState> {
            // With no user in session, no request is made and no action is dispatched.
            currentState.session.user?.let { user ->
                serviceProviderGatewayApi.getAssociateContactPreferences(user.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        dispatch(GetAssociateContactPreferencesSuccess(preferences = response.preferences))
                    }, { e ->
                        dispatch(GetAssociateContactPreferencesFailed(throwable = e))
                    })
            }
        }
    }

    fun loadSPTwilioClientToken(): (Dispatch, AppStateProvider) -> Unit {
        return coroutineAuthedAsyncAction {
            // Same guard as for payment processors: no provider id means no request and no
            // actions.
            val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction

            dispatch(GetSPTwilioClientToken)

            // The identity mapping passes the token response through unchanged into the result.
            handleResult(messageCenterGatewayApi.getTwilioClientToken(spId).toRepoTry {
                it
            }, onSuccess = {
                it.value?.let {
                    dispatch(GetSPTwilioClientTokenSuccess(token = it.token))
                }
            }) {
                dispatch(GetSPTwilioClientTokenFailed)
            }
        }
    }
}
