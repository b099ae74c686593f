/*
 * Scoped success event carrying the contact preference that was changed, so handlers can match
 * scope.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.Scoped

data class ContactPreferencesItemChangeSuccess(
    override val scope: Any = Any(),
    val contactPref: ContactPreference
) : Scoped
