/*
 * Password-reset payload. Gson reads either spelling of the user name and entity hash, and writes
 * the name given as value. The defaults allow construction with no arguments.
 */
package com.norrino.pros.spinfomanager.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable as KotlinxSerializable

@KotlinxSerializable
@Instrumented
class ResetPasswordDto : java.io.Serializable{

    @SerializedName(value = "userName", alternate = ["username"])
    var username: String = ""

    var entityId: Long= 0L

    @SerializedName(value = "entityHash", alternate = ["newEntityHash"])
    var newEntityHash: String = ""

    var userTypeId: Int = 0

    companion object
}
