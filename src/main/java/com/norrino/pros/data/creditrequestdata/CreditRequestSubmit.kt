/*
 * Mutable serializable credit request submission; every field defaults to zero or false, so an
 * empty instance can be built and filled in later.
 */
package com.norrino.pros.data.creditrequestdata

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class CreditRequestSubmit(var spId: Long = 0,
                               var srOid: Int = 0,
                               var answerId: Int = 0,
                               var forceSubmit: Boolean = false)
