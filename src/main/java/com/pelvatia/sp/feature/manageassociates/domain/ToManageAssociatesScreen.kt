/*
 * Navigation action to the associates screen; the reducer also treats it as a full state reset.
 */
package com.pelvatia.sp.feature.manageassociates.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.manageassociates.ui.ManageAssociatesScreen

object ToManageAssociatesScreen : NavigateTo(ManageAssociatesScreen)
