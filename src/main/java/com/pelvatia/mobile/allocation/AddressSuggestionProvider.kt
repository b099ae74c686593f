/*
 * Turns typed text into address suggestions with the platform geocoder. getSuggestions runs the
 * lookup lazily on subscription and maps each Address into two display lines plus details.
 * getDetails looks nothing up.
 */
package com.pelvatia.mobile.allocation

import android.location.Address
import android.location.Geocoder
import com.pelvatia.mobile.allocation.vo.ALResult
import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.mobile.allocation.vo.AddressSuggestionDetails
import com.google.android.libraries.places.api.model.TypeFilter
import io.reactivex.Observable

/**
 * Looks addresses up by what was typed, through the platform's geocoder. Both calls block while
 * they run, so callers subscribe on a background scheduler.
 */
class AddressSuggestionProvider(
    private val geocoder: Geocoder,
    private val toAbbreviation: (String) -> String?
) {

    @Suppress("DEPRECATION")
    fun getSuggestions(query: String, typeFilter: TypeFilter): Observable<List<AddressSuggestion>> =
        Observable.fromCallable {
            // Blank input returns an empty list without calling the geocoder.
            if (query.isBlank()) {
                emptyList()
            } else {
                (geocoder.getFromLocationName(query, MAX_SUGGESTIONS) ?: emptyList<Address>())
                    .filter { typeFilter != TypeFilter.ADDRESS || it.thoroughfare != null }
                    .map { it.toSuggestion() }
            }
        }

    /**
     * Answers at once from the details that were built with the suggestion.
     */
    fun getDetails(suggestion: AddressSuggestion): Observable<ALResult<AddressSuggestionDetails>> =
        Observable.just(ALResult.success(suggestion.details))

    private fun Address.toSuggestion(): AddressSuggestion {
        // Example: "12" and "Main St" give "12 Main St"; with neither present, the feature name is
        // used.
        val firstLine = listOfNotNull(subThoroughfare, thoroughfare).joinToString(" ").ifEmpty { featureName }
        // The state name is abbreviated when toAbbreviation knows it, and otherwise kept as it is.
        val region = adminArea?.let { toAbbreviation(it) ?: it }
        // Example: "Springfield", "IL" and "62701" give "Springfield, IL 62701"; with no region or
        // postal code, just "Springfield".
        val secondLine = listOfNotNull(locality, listOfNotNull(region, postalCode).joinToString(" ").ifEmpty { null })
            .joinToString(", ")
        return AddressSuggestion(
            firstLine = firstLine,
            secondLine = secondLine,
            details = AddressSuggestionDetails(
                firstLine = firstLine,
                secondLine = premises,
                city = locality,
                regionAbbreviation = region,
                postalCode = postalCode
            )
        )
    }

    companion object {
        /**
         * The most results requested from the geocoder per query.
         */
        private const val MAX_SUGGESTIONS = 5
    }
}
