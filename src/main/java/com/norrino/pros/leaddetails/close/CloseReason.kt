/*
 * Five constants, internal to the module; each ordinal follows declaration order.
 */
package com.norrino.pros.leaddetails.close

internal enum class CloseReason {
    HomeownerHiredSomeoneElse,
    ImNotAvailable,
    HomeownerNotHiring,
    OutsideHomeownerBudget,
    Other
}
