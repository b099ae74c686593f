/*
 * Sealed events for a zip-coverage flow: an add request, a success or failure outcome, and
 * closing.
 */
package com.norrino.pros.opportunityleads.lead_pending

sealed class ZipCoverageEvent {

    data class AddZipCoverage(val zipCode: String): ZipCoverageEvent()

    data class ZipCoverageSuccess(val zipCode: String): ZipCoverageEvent()

    data object ZipCoverageFailure : ZipCoverageEvent()

    data object OnClose : ZipCoverageEvent()
}
