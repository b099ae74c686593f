/*
 * Names the four call-tracking cases a lead can fall into; SpLead.callTrackingState picks one.
 */
package com.norrino.pros.data

sealed class CallTrackingState {

  object NoCallTracking : CallTrackingState()

  object LegacyExtensionMasked : CallTrackingState()

  object MaskedActive : CallTrackingState()

  object MaskedInactive : CallTrackingState()
}
