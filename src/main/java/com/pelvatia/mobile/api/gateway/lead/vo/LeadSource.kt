package com.pelvatia.mobile.api.gateway.lead.vo

import com.google.gson.annotations.SerializedName

/** Where a lead came from; [serializedName] is the name the gateway sends and takes. */
enum class LeadSource(val value: String) {
    @SerializedName("RequestAQuote") REQUEST_A_QUOTE("RequestAQuote"),
    @SerializedName("Redemption") REDEMPTION("Redemption"),
    @SerializedName("SrRaq") SR_RAQ("SrRaq"),
    @SerializedName("HaOlRaq") HA_OL_RAQ("HaOlRaq"),
    @SerializedName("ProDirMsgCallOptIn") PRO_DIR_MSG_CALL_OPT_IN("ProDirMsgCallOptIn"),
    @SerializedName("ProDirMsgCallOptOut") PRO_DIR_MSG_CALL_OPT_OUT("ProDirMsgCallOptOut");

    val serializedName: String
        get() = value

    /** Query parameters carry the serialized name. */
    override fun toString(): String = value
}
