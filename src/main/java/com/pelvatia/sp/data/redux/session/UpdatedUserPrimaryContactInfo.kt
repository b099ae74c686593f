package com.pelvatia.sp.data.redux.session

import com.pelvatia.mobile.api.gateway.platform.vo.UserContactInformation

/** The user's primary contact information changed (kept on the session's user). */
data class UpdatedUserPrimaryContactInfo(val contactInfo: UserContactInformation)
