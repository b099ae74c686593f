package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen

/** Opens the my-business tab. */
object ToMyBusinessScreen : NavigateTo(MyBusinessScreen)
