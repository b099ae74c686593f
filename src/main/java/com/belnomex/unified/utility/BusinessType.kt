/*
 * Two business kinds, each shown with its own label in the business snackbar.
 */
package com.belnomex.unified.utility

enum class BusinessType {
    ADS,
    LEADS
}
