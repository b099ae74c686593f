/*
 * Tag sizes: SMALL selects the tighter padding and TagXXS style in AngiTag.
 */
package com.belnomex.ui.compose.angitag

enum class AngiTagSize {
    SMALL, LARGE
}
