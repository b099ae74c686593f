package com.pelvatia.mobile.core.ui.addresssuggestions

import com.pelvatia.mobile.allocation.vo.AddressSuggestion

/**
 * The suggestions of [scope]: a lookup's result replaces them; a failed lookup or a chosen
 * suggestion clears them. Actions of other scopes leave them as they are.
 */
fun List<AddressSuggestion>.reduceAddressSuggestions(action: Any, scope: Any): List<AddressSuggestion> =
    when {
        action is AddressSuggestionsSuccess && action.scope == scope -> action.suggestions
        action is AddressSuggestionsFailed && action.scope == scope -> emptyList()
        action is AddressSuggestionSelected && action.scope == scope -> emptyList()
        else -> this
    }
