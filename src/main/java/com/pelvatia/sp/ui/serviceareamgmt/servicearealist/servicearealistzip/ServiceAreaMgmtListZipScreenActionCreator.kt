/*
 * Builds authenticated async actions that open the zip-code screen for a city and load its postal
 * codes. Opening dispatches the screen-entry action before the load, so the reducer resets state
 * before the request shows progress. The load fetches on the io scheduler and dispatches success
 * or failure on the main thread.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class ServiceAreaMgmtListZipScreenActionCreator @Inject constructor(
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi
) {

    /**
     * Returns a function of dispatch and a state getter, built by authedAsyncAction, rather than a
     * plain action object.
     */
    fun toServiceAreaMgmtListZipScreen(cityName: String, cityId: Long): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            dispatch(ToServiceAreaMgmtListZipScreen(cityName))
            dispatch(getZipCodes(cityId, cityName))
        }
    }

    fun getZipCodes(cityId: Long, cityName: String): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            dispatch(GetPostalCodesByCityIdRequest)
            officeHomeGatewayApi.getPostalCodesByCityId(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    dispatch(GetPostalCodesByCityIdSuccess(response.postalCodes, cityName))
                }, {
                    dispatch(GetPostalCodesByCityIdFailed)
                })
        }
    }
}
