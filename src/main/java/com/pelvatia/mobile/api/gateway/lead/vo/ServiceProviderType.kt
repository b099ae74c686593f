/*
 * Names the two kinds of service provider; Gson maps each constant by its annotated name.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

import com.google.gson.annotations.SerializedName

enum class ServiceProviderType {
    @SerializedName("AngiesList") ANGIES_LIST,
    @SerializedName("HomeAdvisor") HOME_ADVISOR
}
