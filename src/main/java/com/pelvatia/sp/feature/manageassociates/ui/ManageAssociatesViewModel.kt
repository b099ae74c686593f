/*
 * Screen state for the associates list: Int visibility values for content, error, progress and the
 * add button, plus the associates, the admin flag and the logged-in user id.
 */
package com.pelvatia.sp.feature.manageassociates.ui

import com.pelvatia.sp.feature.manageassociates.data.AssociateResult

data class ManageAssociatesViewModel(
    val contentVisibility: Int,
    val errorVisibility: Int,
    val progressVisibility: Int,
    val isCurrentUserAdmin: Boolean,
    val addBtnVisibility: Int,
    val associates: List<AssociateResult>,
    val loggedInUserId: Long
)
