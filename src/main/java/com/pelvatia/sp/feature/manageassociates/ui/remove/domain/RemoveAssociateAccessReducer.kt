/*
 * Pure reducer that stores the associate carried by the navigation action and returns the state
 * unchanged for any other action.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.domain

fun reduceRemoveAssociateAccessScreenState(state: RemoveAssociateAccessState, action: Any): RemoveAssociateAccessState {
    return when (action) {
        is ToRemoveAssociateAccessScreen -> state.copy(removeAssociate = action.removeAssociate)
        else -> state
    }
}
