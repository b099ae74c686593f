/*
 * Drives the add-categories screen's category search and its two ways of saving the selection. A
 * search dispatches a request action, runs the gateway query on the IO scheduler and dispatches
 * success or failure back on the main thread. saveSelectedCategories dispatches whatever save
 * action the screen state holds. saveCategoriesAction hands the selection back without a network
 * call, while profileSaveCategoriesAction persists it through the gateway and then refreshes
 * related screens. Both save paths read selectedCategories from addCategoriesScreenState at the
 * moment they run.
 */
package com.pelvatia.sp.ui.addcategories.v2

import android.content.res.Resources

import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.CategoryAssociation
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.editcategories.EditCategoriesScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
class AddCategoriesScreenActionCreator @Inject constructor(
    private val spGatewayApi: RxServiceProviderGatewayApi,
    private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
    private val editCategoriesScreenActionCreator: EditCategoriesScreenActionCreator,
    private val resources: Resources,
    private val analytics: ALAnalytics
) {

    fun searchForCategories(query: String) = asyncAction {
        // An empty query skips the request entirely and dispatches an empty success, so the
        // results clear without a network call.
        if (query.isNotEmpty()) {
            dispatch(SearchCategoriesRequest(query))
            spGatewayApi.getCategoriesByQuery(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dispatch(SearchCategoriesSuccess(it.categories, query))
                    // Analytics receives only the ids of the returned categories; for example,
                    // results with ids 5 and 9 log [5, 9].
                    AddCategoriesScreenAnalytics.searchResults(analytics, currentState, it.categories.map { it.categoryId })
                }, {
                    // A failed search dispatches the query alone, with no snackbar, unlike a
                    // failed profile save.
                    dispatch(SearchCategoriesFailed(query))
                })
        } else {
            dispatch(SearchCategoriesSuccess(emptyList(), query))
        }
    }

    fun saveCategoriesAction() = authedAsyncAction {
        val selectedCategories = currentState.addCategoriesScreenState.selectedCategories
        val categories = selectedCategories.map {
            // Only the id (widened from Int to Long) and the display text come from the selection;
            // every other field gets the fixed values below.
            ServiceProviderCategory(
                it.categoryId.toLong(),
                it.displayText,
                0L,
                false,
                listOf(),
                listOf(),
                false
            )
        }

        // Nothing is sent to the server here; the categories travel in the action and the screen
        // closes.
        dispatch(SaveRaRCategories(categories))
        dispatch(GoBack())
    }

    fun saveSelectedCategories() = asyncAction {
        val saveAction = currentState.addCategoriesScreenState.saveAction

        // With no save action in state, nothing is dispatched and the screen stays open.
        if (saveAction != null) {
            dispatch(saveAction)
        }
    }

    // Profile Version of Save Categories
    fun profileSaveCategoriesAction() = authedAsyncAction {
        val selectedCategories = currentState.addCategoriesScreenState.selectedCategories
        // The !! throws if the session holds no provider.
        val spId: Long = currentState.session.sp!!.id

        // An empty selection just closes the screen without any request.
        if (selectedCategories.isNotEmpty()) {
            // One association is built per selected category, all sharing spId; selecting 3 and 7
            // sends two associations.
            val categoryAssociationList = selectedCategories.map {
                CategoryAssociation(
                    spId = spId,
                    categoryId = it.categoryId,
                    clientSubmittedAllCategories = true
                )
            }

            dispatch(SaveSelectedCategoriesRequest)
            spGatewayApi.createCategoryAssociation(categoryAssociationList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        dispatch(SaveSelectedCategoriesSuccess)
                        AddCategoriesScreenAnalytics.categoriesSaved(analytics, currentState, selectedCategories.map { it.categoryId })
                        // Once the save succeeds, the category list reloads scrolled to the bottom
                        // and the provider details reload before the screen closes.
                        dispatch(editCategoriesScreenActionCreator.reloadCategories(scrollToBottom = true))
                        dispatch(myBusinessScreenActionCreator.loadSpDetails())
                        dispatch(GoBack())
                    },
                    {
                        // On failure the screen stays open and shows the network-error snackbar.
                        dispatch(SaveSelectedCategoriesFailed)
                        val snackbarText = resources.getString(R.string.snackbar_network_error)
                        dispatch(ShowSnackbar(snackbarText, 0))
                    }
                )
        } else {
            dispatch(GoBack())
        }
    }

}
