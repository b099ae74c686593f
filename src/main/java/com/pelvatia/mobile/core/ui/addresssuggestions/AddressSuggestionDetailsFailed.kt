/*
 * Scoped event carrying the optional throwable behind a failed details lookup.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import com.pelvatia.mobile.core.Scoped

data class AddressSuggestionDetailsFailed(override val scope: Any = Any(), val throwable: Throwable? = null) : Scoped
