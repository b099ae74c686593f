package com.pelvatia.mobile.api.gateway.officehome.vo

/** The activity types of the message center, which the unread counts are asked by. */
typealias ActivityType = com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
