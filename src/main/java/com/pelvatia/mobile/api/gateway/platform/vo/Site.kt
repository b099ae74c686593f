package com.pelvatia.mobile.api.gateway.platform.vo

import com.google.gson.annotations.SerializedName

/** The site whose page a reset-password email links to. */
enum class Site {
    @SerializedName("Office")
    OFFICE
}
