package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * Creating the template showcase for the project started.
 */
object CreateTemplateShowcase
