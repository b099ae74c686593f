/*
 * Failure action for a scope; throwable is null when none was passed.
 */
package com.pelvatia.mobile.core.ui.addresssuggestions

import com.pelvatia.mobile.core.Scoped

data class AddressSuggestionsFailed(
        override val scope: Any = Any(),
        val throwable: Throwable? = null
): Scoped
