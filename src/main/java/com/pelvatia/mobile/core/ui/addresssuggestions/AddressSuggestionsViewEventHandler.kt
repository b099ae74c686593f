/*
 * Each event dispatches what the action creator returns and passes the scope through, so the
 * suggestions reducer ignores results for other scopes.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.mobile.rxredux.Store

/** Turns the popup's events into the lookups of [AddressSuggestionsActionCreator]. */
class AddressSuggestionsViewEventHandler(
    private val store: Store<Any, Any>,
    private val actionCreator: AddressSuggestionsActionCreator
) {

    fun queryChanged(scope: Any, query: CharSequence) {
        // toString takes a snapshot of the text, so later edits to the field leave this query
        // unchanged.
        store.dispatch(actionCreator.getAddressSuggestions(scope, query.toString()))
    }

    fun suggestionTapped(scope: Any, suggestion: AddressSuggestion) {
        store.dispatch(actionCreator.getAddressSuggestionDetails(scope, suggestion))
    }
}
