/*
 * Action dispatched for a scope before a suggestion query starts.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import com.pelvatia.mobile.core.Scoped

data class AddressSuggestionsRequest(override val scope: Any = Any()): Scoped
