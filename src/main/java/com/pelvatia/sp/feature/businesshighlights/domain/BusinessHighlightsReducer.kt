/*
 * Computes the next business highlights screen state from the current state and a dispatched
 * action, without side effects. Request actions raise a loading flag, and success actions store
 * the loaded list and clear that flag. The two lists, businessHighlights and spBusinessHighlights,
 * each have their own loading and error flags.
 */
package com.pelvatia.sp.feature.businesshighlights.domain

fun reduceBusinessHighlightsScreenState(
    state: BusinessHighlightsScreenState,
    action: Any
): BusinessHighlightsScreenState {
    return when (action) {
        is ToBusinessHighlightsScreen -> BusinessHighlightsScreenState()
        is BusinessHighlightsRequest -> state.copy(isLoading = true, isError = false)
        is BusinessHighlightsError -> state.copy(isLoading = false, isError = true)
        is BusinessHighlightsSuccess -> {
            state.copy(
                isLoading = false,
                isError = false,
                businessHighlights = action.businessHighlights
            )
        }
        is SpBusinessHighlightsUpdateRequest -> state.copy(isLoading = true)
        is SpBusinessHighlightsUpdateError -> {
            state.copy(isLoading = false)
            // TODO: error state here
        }
        is BusinessHighlightsTemplatesRequest -> state.copy(spBusinessHighlightTemplatesLoading = true)
        is BusinessHighlightsTemplatesError -> state.copy(
            spBusinessHighlightTemplatesError = true,
            spBusinessHighlightTemplatesLoading = false
        )
        is GetSpBusinessHighlightSuccess -> {
            state.copy(
                spBusinessHighlights = action.highlights,
                spBusinessHighlightTemplatesLoading = false
            )
        }
        else -> state
    }
}
