package com.pelvatia.sp.data.redux.api.mobile

import com.pelvatia.mobile.api.vo.ServiceProviderMemberInfo
import com.pelvatia.sp.util.ScopedAction

/** The screen in scope asked for a member's info, as the provider spId. */
data class GetMemberInfoRequest(override val scope: Any, val spId: Long, val memberId: Long) : ScopedAction

/** The member's info arrived for the screen in scope. */
data class GetMemberInfoSuccess(override val scope: Any, val memberInfo: ServiceProviderMemberInfo) : ScopedAction

/** The member's info could not be loaded for the screen in scope. */
data class GetMemberInfoFailed(override val scope: Any, val error: Throwable) : ScopedAction
