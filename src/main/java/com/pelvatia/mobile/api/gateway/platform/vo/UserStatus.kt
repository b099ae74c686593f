/*
 * The user's status, read from and written as the lower-case strings active and inactive.
 */
package com.pelvatia.mobile.api.gateway.platform.vo

import com.google.gson.annotations.SerializedName

enum class UserStatus {
    @SerializedName("active")
    ACTIVE,

    @SerializedName("inactive")
    INACTIVE
}
