/*
 * Builds thunks for address lookups: each first dispatches a request action, then runs a provider
 * query on the io scheduler and dispatches a success or failure action on the main thread, each
 * action carrying the scope it was given.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import com.pelvatia.mobile.allocation.ALLocation
import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.mobile.allocation.vo.AddressSuggestionDetails
import com.pelvatia.mobile.core.middleware.asyncAction
import com.google.android.libraries.places.api.model.TypeFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

private typealias ALThunk = (dispatch: (Any) -> Unit, getState: () -> Any) -> Unit

class AddressSuggestionsActionCreator(private val alLocation: ALLocation) {

    /**
     * The query asks only for address-type predictions, and a stream error becomes
     * AddressSuggestionsFailed with its throwable attached.
     */
    fun getAddressSuggestions(scope: Any, text: String): ALThunk {
        return asyncAction {
            dispatch(AddressSuggestionsRequest(scope))
            alLocation.addressSuggestionProvider()
                    .getSuggestions(text, TypeFilter.ADDRESS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ results ->
                        dispatch(AddressSuggestionsSuccess(scope, results))
                    }, { t ->
                        dispatch(AddressSuggestionsFailed(scope, t))
                    })
        }
    }

    fun getAddressSuggestionDetails(scope: Any, suggestion: AddressSuggestion): ALThunk {
        return asyncAction {
            dispatch(AddressSuggestionDetailsRequest(scope))
            alLocation.addressSuggestionProvider()
                    .getDetails(suggestion)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ results ->
                        if (results.isError) {
                            // An error result, unlike a stream error, yields a failure action with
                            // no throwable, so its throwable is null.
                            dispatch(AddressSuggestionDetailsFailed(scope))
                        } else {
                            // On success the value is cast to AddressSuggestionDetails and
                            // dispatched as the selected address.
                            dispatch(AddressSuggestionSelected(scope, results.value() as AddressSuggestionDetails))
                        }
                    }, { t ->
                        dispatch(AddressSuggestionDetailsFailed(scope, t))
                    })
        }
    }
}
