/*
 * Builds an async Redux action that reloads the provider's categories. It reads the provider id
 * and postal code from the current state and dispatches a request action. It then fetches the
 * profile and the category metrics off the main thread. On the main thread it dispatches either a
 * success action carrying both results or a failure action followed by a network-error snackbar.
 */
package com.pelvatia.sp.ui.editcategories

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class EditCategoriesScreenActionCreator @Inject constructor(
    private val profileGatewayApi: RxServiceProviderProfileGatewayApi,
    private val resources: Resources
) {

    // scrollToBottom is passed on to ReloadCategoriesSuccess
    fun reloadCategories(
        scrollToBottom: Boolean = false
    ): ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
        val spId = currentState.session.sp?.id
        // A provider without a primary address is queried with an empty postal code instead of
        // failing here.
        val postalCode = currentState.session.sp?.primaryAddress?.postalCode ?: ""
        // This is dispatched before the network calls start, so it always reaches the store ahead
        // of the matching success or failure action.
        dispatch(ReloadCategoriesRequest)
        // zipWith waits for both requests and pairs their results. An error in either request
        // skips success and goes to the error handler below.
        profileGatewayApi.getProfileFromAddress(spId!!, postalCode)
            .zipWith(profileGatewayApi.getCategoryMetrics(spId), { spCategories, categePromoTiles ->
                Pair(spCategories, categePromoTiles)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (spCategories, categoryPromoTiles) ->
                dispatch(
                    ReloadCategoriesSuccess(
                        spCategories,
                        categoryPromoTiles,
                        scrollToBottom
                    )
                )
            }, {
                // Failure is dispatched first, so the reload state is settled before the snackbar
                // message appears.
                dispatch(ReloadCategoriesFailed)
                val message = resources.getString(R.string.snackbar_network_error)
                dispatch(ShowSnackbar(message, 0))
            })
    }
}
