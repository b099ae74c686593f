/*
 * Builds the view model from the remove-associate state. It copies the name and email and turns
 * the admin flag into a visibility value. It throws NullPointerException when removeAssociate is
 * null.
 */
@file:JvmName("RemoveAssociateAccessViewKt")

package com.pelvatia.sp.feature.manageassociates.ui.remove.ui

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

fun toRemoveAssociateAccessViewModel(state: AppState): RemoveAssociateAccessViewModel {
    val removeAssociateState = state.removeAssociateAccessState
    return RemoveAssociateAccessViewModel(
        associateName = removeAssociateState.removeAssociate!!.name,
        associateEmail = removeAssociateState.removeAssociate!!.email,
        associateAdminLabelVisibility = removeAssociateState.removeAssociate!!.associateAdmin.visibleIfTrue()
    )
}
