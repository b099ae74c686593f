package com.pelvatia.mobile.allocation

import android.content.Context
import android.location.Geocoder
import com.pelvatia.mobile.allocation.vo.State
import com.pelvatia.sp.R

/** US states by name and address suggestions for what the user types. */
class ALLocation(private val context: Context) {

    private val stateNames: Array<String> by lazy { context.resources.getStringArray(R.array.states) }
    private val stateAbbreviations: Array<String> by lazy { context.resources.getStringArray(R.array.state_abbreviations) }

    /** The state of that name (case ignored); a two-letter abbreviation is taken as its own state. */
    fun lookupStateByName(name: String): State {
        val trimmed = name.trim()
        val index = stateNames.indexOfFirst { it.equals(trimmed, ignoreCase = true) }
            .takeIf { it >= 0 } ?: stateAbbreviations.indexOfFirst { it.equals(trimmed, ignoreCase = true) }
        return State(name, stateAbbreviations.getOrNull(index))
    }

    fun addressSuggestionProvider(): AddressSuggestionProvider =
        AddressSuggestionProvider(Geocoder(context)) { lookupStateByName(it).abbreviation }
}
