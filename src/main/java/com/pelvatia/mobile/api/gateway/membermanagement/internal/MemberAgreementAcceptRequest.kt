package com.pelvatia.mobile.api.gateway.membermanagement.internal

import androidx.annotation.Keep

/**
 * Request body for accepting the member agreement.
 */
@Keep
internal data class MemberAgreementAcceptRequest(val accept: Boolean)
