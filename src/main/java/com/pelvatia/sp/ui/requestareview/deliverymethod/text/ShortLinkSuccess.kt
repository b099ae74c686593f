package com.pelvatia.sp.ui.requestareview.deliverymethod.text

/**
 * The link for the screen in [scope] was shortened.
 */
data class ShortLinkSuccess(val scope: Any)
