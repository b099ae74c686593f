/*
 * Builds thunk-style actions around the service provider gateway's associate agreements. One signs
 * them and then picks where to go; the other fetches them and routes to the agreement screen when
 * a signature is missing. Both subscribe on the io scheduler and handle results on the Android
 * main thread, dispatching into the store. The sign flow reads a pending onAcceptAction from
 * acceptUserAgreementScreenState, while the check passes one along in ToAcceptUserAgreementScreen.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.home.HomeScreenActionCreator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
class AcceptUserAgreementScreenActionCreator @Inject constructor(
    private val serviceProviderGatewayApi: RxServiceProviderGatewayApi,
    private val homeScreenActionCreator: HomeScreenActionCreator,
    private val sessionActionCreator: SessionActionCreator,
    private val unreadCountsActionCreator: UnreadCountsActionCreator
) {

    /**
     * Action to accept the associate agreements.
     */
    fun acceptAgreement(): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            // The request action is dispatched before the call starts, so the store sees it before
            // success or failure.
            dispatch(SignUserAgreementRequest)
            serviceProviderGatewayApi.signAssociateAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dispatch(SignUserAgreementSuccess)
                    /*
                     * After agreement signed, perform any pending action, if present
                     */
                    when {
                        // A pending action in screen state takes priority over every other route.
                        currentState.acceptUserAgreementScreenState.onAcceptAction != null -> currentState.acceptUserAgreementScreenState.onAcceptAction?.let { dispatch(it) }
                        // An empty root backstack leaves nothing to go back to, so entitlements,
                        // the home screen and unread counts are loaded instead.
                        currentState.rootNavigation.backstack.isEmpty() -> {
                            dispatch(sessionActionCreator.loadUserEntitlements())
                            dispatch(homeScreenActionCreator.toHomeScreen())
                            dispatch(unreadCountsActionCreator.loadUnreadCounts())
                        }
                        else -> dispatch(GoBack())
                    }
                }, {
                    // Any signing error dispatches only the failure action; no navigation follows.
                    dispatch(SignUserAgreementFailed)
                })
        }
    }

    /**
     * Check associate agreement status and navigate
     *  to accept-user-agreement screen as needed.
     */
    fun toAcceptUserAgreementScreenIfNeeded(
            onAcceptAction: Any? = null,
            onNoAcceptNeededAction: Any? = null
    ): ((Any) -> Unit, () -> AppState) -> Unit {
        // Unlike acceptAgreement, no request action is dispatched and errors are dropped, so a
        // failed fetch leaves state and navigation untouched.
        return authedAsyncAction {
            serviceProviderGatewayApi.getAssociateAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ agreements ->
                    val contracts = agreements.contracts
                    /*
                     * If contracts list is empty, still go to the AcceptUserAgreementScreen.
                     */
                    val reachedCheck = contracts.isEmpty() || contracts.any { !it.signed }
                    /*
                     * Don't navigate again if the screen is already on top.
                     */
                    when {
                        // Example: contracts [signed, unsigned] give reachedCheck true, so the
                        // screen is shown unless it is already on top. In that case, or when all
                        // contracts are signed, control falls to onNoAcceptNeededAction.
                        reachedCheck && currentState.rootNavigation.top.key != AcceptUserAgreementScreen ->
                            dispatch(ToAcceptUserAgreementScreen(onAcceptAction))
                        /*
                         * Otherwise run the no-accept-needed action, if any
                         */
                        onNoAcceptNeededAction != null -> dispatch(onNoAcceptNeededAction)
                    }
                }, {
                    //no-op
                })
        }
    }
}
