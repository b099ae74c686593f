/*
 * Turns the dialog's opt-in and opt-out choices into gateway calls and redux actions. Both public
 * methods read the provider id and category id from the current AppState, dispatch
 * CategoryToggleRequest, then send optInToCategories a one-entry list whose boolean marks the new
 * choice. Requests run on the io scheduler and their results are handled on the main thread. On
 * success, closeModal reports success, goes back and updates the stored categories. Any failed
 * call dispatches CategoryToggleFailed and shows a network-error snackbar.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.vo.CategoryOptIn
import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.editcategories.RemoveCategory
import com.pelvatia.sp.ui.editcategories.ToggleCategoryOptInOut
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class CategoryToggleDialogActionCreator @Inject constructor(private val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
                                                            private val spGatewayApi: RxServiceProviderGatewayApi,
                                                            val resources: Resources) {

    /**
     * Opt into a pre-selected category.
     */
    fun optInCategory(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        val state = currentState
        // The `!!` throws if the session has no provider or the dialog state has no category id,
        // so the id must be set before either action runs.
        val spId = state.session.sp?.id!!
        val categoryId = state.categoryToggleDialogState.categoryId!!

        // toInt narrows the Long id and keeps only its low 32 bits.
        val categoriesList = categoryId.let { listOf(CategoryOptIn(it.toInt(), "all", true)) }

        // This is dispatched before the request starts, so state shows the call as in flight
        // before any result can arrive.
        dispatch(CategoryToggleRequest)
        officeHomeGatewayApi.optInToCategories(spId, categoriesList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { -> dispatch(closeModal(categoryId)) },
                        {
                            // The failure action comes before the snackbar, and the dialog stays
                            // open because GoBack is dispatched only on success.
                            dispatch(CategoryToggleFailed)
                            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                        }
                )
    }

    /**
     * Opt out of a pre-selected category, also removing it when [removeCategory] is set.
     */
    fun optOutCategory(removeCategory: Boolean): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        val state = currentState
        val spId = state.session.sp?.id!!
        val categoryId = state.categoryToggleDialogState.categoryId!!

        val categoriesList = categoryId.let { listOf(CategoryOptIn(it.toInt(), "all", false)) }

        dispatch(CategoryToggleRequest)


        // Opt-out uses the same endpoint as opt-in, and the false flag in the entry is the only
        // difference.
        val optOutObservable = officeHomeGatewayApi.optInToCategories(spId, categoriesList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        optOutObservable.subscribe(
                { ->
                    if (removeCategory) {
                        // The delete call starts only after the opt-out has succeeded. If this
                        // call fails, the opt-out has already gone through.
                        spGatewayApi.deleteCategoryAssociation(listOf(categoryId.toInt()), spId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { -> dispatch(closeModal(categoryId, true)) },
                                        {
                                            dispatch(CategoryToggleFailed)
                                            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                                        }
                                )
                    } else {
                        // Without removal, closeModal dispatches ToggleCategoryOptInOut to flip
                        // the stored state for this id.
                        dispatch(closeModal(categoryId))
                    }
                },
                {
                    dispatch(CategoryToggleFailed)
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                }
        )
    }

    /**
     * Dispatches success first, then GoBack, then the category update.
     */
    private fun closeModal(categoryId: Long, removeCategory: Boolean = false) = asyncAction<AppState> {
        dispatch(CategoryToggleSuccess)
        dispatch(GoBack())

        // The flag is true only from the delete path, so RemoveCategory follows two successful
        // calls. Opt-in and plain opt-out both take the toggle branch.
        if (removeCategory) {
            dispatch(RemoveCategory(categoryId))
        }
        else {
            dispatch(ToggleCategoryOptInOut(categoryId))
        }
    }
}
