/*
 * Login data that Gson and kotlinx.serialization can both map, and that Java serialization can
 * store; every field has a default, so missing keys keep it.
 */
package com.norrino.pros.spinfomanager.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
class SpLoginDTO : java.io.Serializable {

    @SerializedName(value = "userName",alternate = ["username"])
    var userName: String = ""

    var entityId: Long = 0

    /**
     * Gson also accepts newEntityHash for this field; it stays "unknown" when neither key arrives.
     */
    @SerializedName(value = "entityHash",alternate = ["newEntityHash"])
    var entityHash: String = "unknown"

    var userTypeId = 0
}
