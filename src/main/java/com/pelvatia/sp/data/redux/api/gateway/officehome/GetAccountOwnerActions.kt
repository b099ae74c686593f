package com.pelvatia.sp.data.redux.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** The account owner of the current service provider was asked for. */
data class GetAccountOwnerRequest(val scope: Any = DefaultApiScope)

/** The account owner arrived. */
data class GetAccountOwnerResponse(val scope: Any = DefaultApiScope, val accountOwner: AccountOwner)

/** The account owner could not be loaded. */
data class GetAccountOwnerError(val scope: Any = DefaultApiScope, val error: Throwable? = null)
