package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The template showcase was created with [showcaseId].
 */
data class CreatedTemplateShowcase(val showcaseId: Long)
