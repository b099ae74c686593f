package com.pelvatia.sp.ui.requestareview.deliverymethod.email

/**
 * The answer to "were services performed?".
 */
data class RaRServicesPerformed(val servicesPerformed: Boolean)
