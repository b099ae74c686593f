package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The project needs at least one photo before the request can be sent.
 */
object PhotoListValidationError
