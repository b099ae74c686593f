/*
 * A Scoped message carrying a userId, whose scope defaults to a new Any().
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.core.Scoped

data class GetAssociateContactPreferencesRequest(
    override val scope: Any = Any(),
    val userId: Long
) : Scoped
