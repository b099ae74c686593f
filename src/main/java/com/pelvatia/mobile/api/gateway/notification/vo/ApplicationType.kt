package com.pelvatia.mobile.api.gateway.notification.vo

/**
 * The app a push notification binding is for.
 */
enum class ApplicationType {
    PRO
}
