/*
 * A Scoped message carrying a list of ContactPreference. Since Any() compares by identity, two
 * instances are equal only when they share the same scope object.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.Scoped

data class GetAssociateContactPreferencesSuccess(
    override val scope: Any = Any(),
    val preferences: List<ContactPreference>
) : Scoped
