/*
 * Declares a navigation action with no arguments whose target is ProfileDetailsScreen.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.profileediting.ui.profiledetails.ProfileDetailsScreen

object ToProfileDetailsScreen : NavigateTo(ProfileDetailsScreen)
