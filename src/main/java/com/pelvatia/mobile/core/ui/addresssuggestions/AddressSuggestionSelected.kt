/*
 * Scoped event carrying selected suggestion details; default instances never compare equal, since
 * each gets a fresh scope.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import com.pelvatia.mobile.allocation.vo.AddressSuggestionDetails
import com.pelvatia.mobile.core.Scoped

data class AddressSuggestionSelected(override val scope: Any = Any(), val suggestionDetails: AddressSuggestionDetails) : Scoped
