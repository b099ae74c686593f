package com.belnomex.angipropreferences.permissions

/**
 * Facilitates Platform-Specific Paths
 *
 * Allows for different platform-specific URL paths based on the mobile OS.
 */
enum class PlatformPath(val value: String) {
    /**
     * Each value is the URL path segment, which differs from the enum name.
     */
    ANDROID("proandroid"),
    IOS("proios")
}
