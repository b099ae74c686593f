/*
 * Three banner styles, each mapped to one insight box content type.
 */
package com.norrino.sharedcomponents.banner

enum class CustomBannerViewType {
    Info, Warning, Alert
}
