package com.pelvatia.mobile.api.gateway.messagecenter.vo

import com.google.gson.annotations.SerializedName

/** The order activities are listed in. */
enum class SortDirection {
    @SerializedName("Newest")
    NEWEST;

    override fun toString(): String = "Newest"
}
