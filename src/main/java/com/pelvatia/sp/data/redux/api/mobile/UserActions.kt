package com.pelvatia.sp.data.redux.api.mobile

import com.pelvatia.mobile.api.gateway.membermanagement.vo.FetchMemberInfoByUserIdResponse

/** The signed-in user's profile was asked for, as provider spId. */
data class GetUserRequest(val userId: Long, val spId: Long)

/** The signed-in user's profile arrived. */
data class GetUserSuccess(val user: FetchMemberInfoByUserIdResponse)

/** The signed-in user's profile could not be loaded. */
data class GetUserFailed(val throwable: Throwable)

/** The user's changed profile is being saved. */
data class UpdateUserRequest(val accountModifiedUser: FetchMemberInfoByUserIdResponse, val userId: Long)

/** The user's changed profile was saved. */
data class UpdateUserSuccess(val user: FetchMemberInfoByUserIdResponse)

/** The user's changed profile could not be saved. */
data class UpdateUserFailed(val error: Throwable)
