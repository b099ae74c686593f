/*
 * Builds Redux-style async actions for a contact screen. Opening the screen dispatches a
 * navigation action, then loads the account owner for the session's sp id, falling back to contact
 * details from string resources if the load fails. The advertise request first resolves a cid
 * through an Rx chain on the io scheduler, then calls the repository. A failed call, a chain error
 * or a false success flag all end in one error action, which records analytics and shows a
 * snackbar.
 */
package com.pelvatia.sp.feature.contact.domain

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.component.cacheable.Optional
import com.pelvatia.mobile.core.component.cacheable.requestCacheableValueRx
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.contact.data.AccountOwnerResult
import com.pelvatia.sp.feature.contact.ui.ContactALScreenAnalytics
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates CoroutineScope to the injected scope, so coroutine builders called on this creator use
 * that scope's context.
 */
@ApplicationScope
class ContactALScreenActionCreator @Inject constructor(
    private val contactALRepository: ContactALRepository,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    fun toContactALScreen() =
        coroutineAuthedAsyncAction {
            // Navigation is dispatched before the account owner load starts.
            dispatch(ToContactALScreen)
            dispatch(loadAccountOwner())
        }

    private fun loadAccountOwner() =
        coroutineAuthedAsyncAction {
            // Without a session sp id nothing is dispatched, not even the request action.
            currentState.session.sp?.id?.let {
                dispatch(GetAccountOwnerRequest)
                contactALRepository.getAccountOwner(it).handleResult({
                    // A successful result with a null value dispatches no response, leaving only
                    // the request action.
                    it.value?.let { accountOwner -> dispatch(GetAccountOwnerResponse(accountOwner)) }
                },{
                    // The error action still carries usable contact details, built by
                    // defaultAccountOwner.
                    dispatch(GetAccountOwnerError(defaultAccountOwner()))
                })

            } ?: return@coroutineAuthedAsyncAction
        }

    internal fun defaultAccountOwner(): AccountOwnerResult =
        AccountOwnerResult(
            email = resources.getString(R.string.contact_al_bus_center_email),
            name = resources.getString(R.string.contact_al_bus_center_name),
            phone = resources.getString(R.string.contact_al_bus_center_phone)
        )


    fun sendAdvertiseWithUs() =
        coroutineAuthedAsyncAction {
            currentState.session.sp?.id?.let { spId ->
                dispatch(ContactALAdvertiseWithUsRequest)
                // The chain starts from an empty Optional and is handed the session cid and
                // dispatch. Whatever the emitted Optional holds in t, possibly null, becomes
                // maybeCid.
                Single.just(Optional<String?>(null)).requestCacheableValueRx(currentState.session.cid, dispatch)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { dispatch(handleAdvertiseWithUs(spId, it.t)) },
                        {
                            // Any error in the Rx chain takes the same path as a failed advertise
                            // request.
                            dispatch(advertiseWithUsError())
                        }
                    )
            } ?: return@coroutineAuthedAsyncAction
        }


    internal fun handleAdvertiseWithUs(spId: Long, maybeCid: String?) =
        coroutineAuthedAsyncAction {
            contactALRepository.advertiseWithUs(spId, maybeCid).handleResult( {
                it.value?.let {
                    // A response with success false is handled like a request failure; a null
                    // value dispatches nothing.
                    if (it.success) {
                        ContactALScreenAnalytics.advertiseRequestSent(analytics, currentState, true)
                        dispatch(ContactALAdvertiseWithUsSuccess)
                        dispatch(ShowAlertDialog(content = resources.getString(R.string.advertise_with_us_success_message), positiveButtonText = resources.getString(R.string.button_ok)))
                    } else dispatch(advertiseWithUsError())
                }
            },{
                dispatch(advertiseWithUsError())
            })
        }

    internal fun advertiseWithUsError() =
        asyncAction {
            // Analytics are recorded with false before the error state and the snackbar are
            // dispatched.
            ContactALScreenAnalytics.advertiseRequestSent(analytics, currentState, false)
            dispatch(ContactALAdvertiseWithUsError)
            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
        }
}
