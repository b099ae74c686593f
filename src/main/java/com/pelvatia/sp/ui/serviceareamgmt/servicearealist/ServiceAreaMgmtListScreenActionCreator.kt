/*
 * Runs the city-suggestion lookup for the service-area list screen. It dispatches a request
 * action, then calls the gateway on the IO scheduler. On the Android main thread it dispatches a
 * success action carrying the returned cities, or a failure action on any error.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class ServiceAreaMgmtListScreenActionCreator @Inject constructor(
        private val officeHomeGatewayApi: RxOfficeHomeGatewayApi
) {
    fun getCitySuggestions(city: String, state: String?) = authedAsyncAction<AppState> {
        // Dispatched before the call so the reducer shows loading before any result arrives.
        dispatch(GetCitySuggestionsRequest)

        val getCitySuggestions = officeHomeGatewayApi.getCitySuggestions(city, null, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        getCitySuggestions.subscribe(
                { response ->
                    dispatch(GetCitySuggestionsSuccess(response.cities))
                },
                {
                    dispatch(GetCitySuggestionsFailed)
                }
        )
    }
}
