package com.pelvatia.sp.feature.contact.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.contact.data.AccountOwnerResult
import com.pelvatia.sp.feature.contact.ui.ContactALScreen

object ToContactALScreen : NavigateTo(ContactALScreen)

object GetAccountOwnerRequest

data class GetAccountOwnerResponse(val accountOwner: AccountOwnerResult)

/**
 * Carries the business center's contact, which the screen shows in place of the account owner.
 */
data class GetAccountOwnerError(val defaultAccountOwner: AccountOwnerResult)
