/*
 * Navigation action to the remove-access screen that also carries the selected associate, which
 * the reducer copies into state.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.manageassociates.data.RemoveAssociate
import com.pelvatia.sp.feature.manageassociates.ui.remove.ui.RemoveAssociateAccessScreen

data class ToRemoveAssociateAccessScreen(
    val removeAssociate: RemoveAssociate
) : NavigateTo(RemoveAssociateAccessScreen)
