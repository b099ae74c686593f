/*
 * Summarizes an optional observer's total and unread counts plus its latest activity.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.vo

data class Interaction(
   val observer: ObserverWithName?,
   val totalCount: Long,
   val unreadCount: Long,
   val lastActivity: Activity?
)
