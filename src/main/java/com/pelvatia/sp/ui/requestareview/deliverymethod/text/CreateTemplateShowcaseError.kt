package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * Creating the template showcase failed.
 */
object CreateTemplateShowcaseError
