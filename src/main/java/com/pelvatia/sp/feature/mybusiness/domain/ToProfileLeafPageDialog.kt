package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.mybusiness.ui.profileleafpage.ProfileLeafPageDialog

/** Opens the bottom sheet with the SP's public profile page. */
object ToProfileLeafPageDialog : NavigateTo(ProfileLeafPageDialog)
