/*
 * Navigation action that dispatches ToMessageDetailsContactInfoScreen from an async action.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.sp.middleware.asyncAction

private const val LEADS_LIMIT = 20

fun toMessageDetailsContactInfoScreen() = asyncAction{
  dispatch(ToMessageDetailsContactInfoScreen)
}
