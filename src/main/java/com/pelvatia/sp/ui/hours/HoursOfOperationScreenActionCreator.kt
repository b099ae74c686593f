/*
 * Builds redux async actions for the hours-of-operation screen: one that resets time entry and one
 * that saves hours. The save reads the provider id from the session, dispatches a request action
 * and calls updateCompanyHours on an IO thread, handling the result on the main thread. Success
 * dispatches the response, a profile reload and back navigation. Failure dispatches an error
 * action and a network-error snackbar. Each save subscription is kept in subs and removed in
 * whichever callback runs.
 */
package com.pelvatia.sp.ui.hours

import android.content.res.Resources

import com.pelvatia.mobile.api.SPApi
import com.pelvatia.mobile.api.vo.ServiceProviderHoursOfOperation
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.SaveHoursRequest
import com.pelvatia.sp.data.redux.api.mobile.SaveHoursResponse
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.data.redux.api.mobile.SaveHoursError
import com.pelvatia.sp.ui.snackbar.ShowSnackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
class HoursOfOperationScreenActionCreator @Inject constructor(
    private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator,
    private val spApi: SPApi, internal val resources: Resources
) {
    /**
     * Holds each save subscription until it finishes; this application-scoped creator never
     * clears it.
     */
    val subs = CompositeDisposable()

    /**
     * [timeSelectorActions] : Resets Entry state
     */
    fun timeSelectorActions() = asyncAction<AppState, Any> {
        dispatch(ResetEntry)
    }

    fun saveHours(hours: ServiceProviderHoursOfOperation) = authedAsyncAction<AppState, Any> {
        // A null sp throws here, so no request action is dispatched and no call is made.
        val spId = currentState.session.sp!!.id.toInt()

        dispatch(SaveHoursRequest)

        // lateinit lets both callbacks refer to the disposable that subscribe returns, so each can
        // remove its own entry from subs.
        lateinit var subscription: Disposable
        subscription = spApi.updateCompanyHours(spId, hours)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subs.delete(subscription)
                dispatch(SaveHoursResponse)
                // The profile reload is dispatched before GoBack, so the refreshed data is
                // requested before the screen is left.
                dispatch(profileDetailsScreenActionCreator.profileFromAddress)
                dispatch(GoBack())
            }, {
                subs.delete(subscription)
                dispatch(SaveHoursError)
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
            })
        // The disposable is added only after subscribe has returned it.
        subs.add(subscription)
    }
}
