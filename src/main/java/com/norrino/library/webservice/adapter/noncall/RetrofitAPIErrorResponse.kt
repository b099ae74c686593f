/*
 * Carries an API error's status code and message; Gson reads the code from either "statusId" or
 * "status".
 */
package com.norrino.library.webservice.adapter.noncall

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RetrofitAPIErrorResponse(@SerializedName(value = "statusId", alternate = ["status"]) val status : Int = 0,
@SerializedName("message") val reason : String = ""
) {

    override fun toString(): String {
        // Example: status 404 with reason "Not Found" gives "404 Not Found".
        return "$status $reason"
    }
}
