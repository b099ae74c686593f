package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The link for the screen in [scope] could not be shortened; the original link is used.
 */
data class ShortLinkFailure(val scope: Any)
