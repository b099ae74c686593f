/*
 * Pairs a list of address suggestions with a scope, which defaults to a fresh Any.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import com.pelvatia.mobile.allocation.vo.AddressSuggestion
import com.pelvatia.mobile.core.Scoped

data class AddressSuggestionsSuccess(
  override val scope: Any = Any(),
  val suggestions: List<AddressSuggestion>
) : Scoped
