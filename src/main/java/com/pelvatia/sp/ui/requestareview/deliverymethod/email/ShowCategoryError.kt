package com.pelvatia.sp.ui.requestareview.deliverymethod.email

/**
 * The request needs at least one category.
 */
object ShowCategoryError
