package com.pelvatia.mobile.api.gateway.messagecenter.internal

/** How many interactions are unread; callers read nothing of it yet. */
class GetUnreadInteractionCountResponse
