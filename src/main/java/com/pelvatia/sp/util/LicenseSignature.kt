/*
 * License choices, each pairing the sentence shown to the user with a short label string.
 */
package com.pelvatia.sp.util

enum class LicenseSignature(val displayName: String, val licenseSignature: String) {
    LICENSED("Yes, I am appropriately licensed for my trade.", "Licensed"),
    NOT_LICENSED("I am not appropriately licensed for my trade.", "Not Licensed"),
    IN_PROGRESS("My license application is in progress.", "In Progress"),
    NOT_APPLICABLE("Not applicable, my trade does not require licensing.", "Not Applicable")
}
