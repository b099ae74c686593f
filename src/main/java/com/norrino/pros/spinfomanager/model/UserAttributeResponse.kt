/*
 * Mutable record of one attribute for a user, filled by Gson or kotlinx.serialization, with each
 * field left at its default when its key is absent.
 */
package com.norrino.pros.spinfomanager.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
* Response describing a user attribute.
* */

@Serializable
@Instrumented
class UserAttributeResponse{
    @SerializedName("attributeId")
    var attributeId: Int = 0


    @SerializedName("userId")
    var userId: Long = 0


    @SerializedName("attributeTypeId")
    var attributeTypeId = 0


    /**
     * Stays null when the response carries no sessionId.
     */
    @SerializedName("sessionId")
    var sessionId: String? = null


    /**
     * Both libraries read JSON key active into isActive; without these names each would look for
     * isActive.
     */
    @SerializedName("active")
    @SerialName("active")
    var isActive = false

}
