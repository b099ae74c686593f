/*
 * Contract for calling a number directly or through the dialer, with checks on whether either can
 * be done.
 */
package com.norrino.sharedcomponents

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface PhoneCaller {
  fun placeCall(phoneNumber: String): Boolean
  fun canDial(phoneNumber: String): Boolean
  fun dialNumber(phoneNumber: String): Boolean
  fun canCall(phoneNumber: String): Boolean
  fun callOrDial(phoneNumber: String)
}
