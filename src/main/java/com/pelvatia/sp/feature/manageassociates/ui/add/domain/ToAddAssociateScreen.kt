/*
 * Navigates to the add screen; the reducer also resets the form on it.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.manageassociates.ui.add.ui.AddAssociateScreen

object ToAddAssociateScreen : NavigateTo(AddAssociateScreen)
