/*
 * Enumerates user attributes, each carrying a fixed integer attributeTypeId alongside its name.
 */
package com.belnomex.angipropreferences.permissions.userattribute

enum class UserAttribute(val attributeTypeId: Int) {
    ContactInfoConfirmed(106),
    TwilioMessaging(201),
    BlockCreditsForSP(332),
    MigratedPro(380),
    SingleProSalesTestSuppression(419),
    SingleProSalesTestSpendTargetSuppression(420),
    SingleProSalesTestTaskCoverageSuppression(421)
}
