/*
 * Builds thunk-style actions for the add-categories screen; each is a function of dispatch and
 * getState, wrapped by asyncAction or authedAsyncAction. Selected categories and the stored save
 * action are read from addCategoriesScreenStateV1, so that state must be filled before any save
 * runs. Search and profile save call the gateway on the io scheduler and dispatch request, success
 * or failure actions on the main thread. On success, the profile save reloads the edit-categories
 * list and business details, then navigates back; saveCategoriesAction only dispatches
 * SaveRaRCategories with the mapped list and goes back.
 */
package com.pelvatia.sp.ui.addcategories.v1

import android.content.res.Resources

import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CategoryAssociation
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.addcategories.v2.SaveRaRCategories
import com.pelvatia.sp.ui.editcategories.EditCategoriesScreenActionCreator
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.sp.ui.snackbar.ShowSnackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
class AddCategoriesScreenActionCreatorV1 @Inject constructor(private val spGatewayApi: RxServiceProviderGatewayApi,
                                                             private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
                                                             private val editCategoriesScreenActionCreator: EditCategoriesScreenActionCreator,
                                                             private val resources: Resources,
                                                             private val analytics: ALAnalytics) {

    /**
     * Re-dispatches whatever action the screen state holds as saveAction; when it is null, nothing
     * is dispatched.
     */
    fun saveSelectedCategories(): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit {
        return asyncAction {
            val saveAction = currentState.addCategoriesScreenStateV1.saveAction
            saveAction?.let { safeAction -> dispatch.invoke(safeAction) }
        }

    }

    fun searchForCategories(query: String): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit {
        return asyncAction {
            // An empty query makes no network call and reports success with an empty result list,
            // which still carries the empty query.
            if (query.isNotEmpty()) {
                dispatch.invoke(SearchCategoriesRequest(query = query))
                // The query is echoed in the success and failure actions, so each result can be
                // matched to the query it was made for.
                spGatewayApi.getCategoriesByQuery(query)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ serviceProviderCategories ->
                            dispatch.invoke(SearchCategoriesSuccess(results = serviceProviderCategories.categories, query = query))
                        }, {
                            // The error itself is dropped; only the query is reported.
                            dispatch.invoke(SearchCategoriesFailed(query = query))
                        })
            } else {
                dispatch.invoke(SearchCategoriesSuccess(results = listOf(), query = query))
            }
        }
    }
    fun profileSaveCategoriesAction() : (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit {
        return authedAsyncAction {
            val categories = currentState.addCategoriesScreenStateV1.selectedCategories
            // Requires a service provider in the session; the non-null assertion throws otherwise.
            val spId = currentState.session.sp!!.id
            if (categories.isNotEmpty()) {
                // One association per selected category, all for the same provider. For example,
                // three selected categories send three associations in one call.
                val categoryAssociations = categories.map { CategoryAssociation(spId = spId, categoryId = it.categoryId, clientSubmittedAllCategories = true) }

                dispatch.invoke(SaveSelectedCategoriesRequest)
                spGatewayApi.createCategoryAssociation(categoryAssociations)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The selected list used for analytics is the one read before the
                            // request.
                            dispatch.invoke(SaveSelectedCategoriesSuccess)
                            AddCategoriesScreenAnalyticsV1.categoriesSaved(analytics, currentState, categories.map { it.categoryId })
                            // Reloading scrolls the edit list to the bottom, and sp details are
                            // refreshed before GoBack leaves the screen.
                            dispatch.invoke(editCategoriesScreenActionCreator.reloadCategories(scrollToBottom = true))
                            dispatch.invoke(myBusinessScreenActionCreator.loadSpDetails())
                            dispatch.invoke(GoBack())
                        }, {
                            dispatch.invoke(SaveSelectedCategoriesFailed)
                            // On failure the user stays on this screen and sees a network error
                            // snackbar.
                            dispatch.invoke(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                        })
            } else {
                // With nothing selected, no request is made and the screen just closes.
                dispatch.invoke(GoBack())
            }
        }
    }

    fun saveCategoriesAction() : (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit {
        return authedAsyncAction {

            val categories = currentState.addCategoriesScreenStateV1.selectedCategories
            // The Int categoryId is widened to Long and displayText is kept; every other field is
            // filled with zero, false or empty lists.
            val mappedToSpCat = categories.map { ServiceProviderCategory(it.categoryId.toLong(), it.displayText, 0L, false, emptyList(), emptyList(), false) }

            dispatch.invoke(SaveRaRCategories(mappedToSpCat))
            dispatch.invoke(GoBack())
        }
    }
}
