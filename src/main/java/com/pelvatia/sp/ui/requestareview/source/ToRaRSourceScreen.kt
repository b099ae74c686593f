package com.pelvatia.sp.ui.requestareview.source

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the review-request source screen; raRSuccessAction is dispatched once a request is sent. */
data class ToRaRSourceScreen(val raRSuccessAction: Any) : NavigateTo(RaRSourceScreen)
