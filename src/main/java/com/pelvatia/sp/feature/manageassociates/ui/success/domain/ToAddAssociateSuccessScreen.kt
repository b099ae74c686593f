/*
 * A single shared navigation action that targets the add-associate success screen.
 */
package com.pelvatia.sp.feature.manageassociates.ui.success.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.manageassociates.ui.success.ui.AddAssociateSuccessScreen

object ToAddAssociateSuccessScreen : NavigateTo(AddAssociateSuccessScreen)
