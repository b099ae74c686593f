/*
 * Holds a serializable list of CtrFaqItem entries as one object.
 */
package com.norrino.pros.data.creditrequestdata

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class CreditRequestCtrFaq(
    val ctrFaqList: List<CtrFaqItem>
)
