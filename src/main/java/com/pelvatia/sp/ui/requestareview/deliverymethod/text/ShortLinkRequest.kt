package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * Shortening a link for the screen in [scope] started.
 */
data class ShortLinkRequest(val scope: Any)
