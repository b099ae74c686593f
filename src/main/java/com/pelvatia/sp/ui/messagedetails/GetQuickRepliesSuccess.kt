/*
 * Carries a list of quick reply strings in a read-only data class.
 */
package com.pelvatia.sp.ui.messagedetails

data class GetQuickRepliesSuccess(val quickReplies: List<String>)
