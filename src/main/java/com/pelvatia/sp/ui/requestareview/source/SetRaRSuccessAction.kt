package com.pelvatia.sp.ui.requestareview.source

/**
 * The action to run once a review request has been sent.
 */
data class SetRaRSuccessAction(val raRSuccessAction: Any?)
