/*
 * A Scoped message holding an optional throwable, whose scope defaults to a new Any().
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.core.Scoped

data class GetAssociateContactPreferencesFailed(
    override val scope: Any = Any(),
    val throwable: Throwable? = null
) : Scoped
