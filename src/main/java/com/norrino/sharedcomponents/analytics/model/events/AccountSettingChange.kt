/*
 * Carries an account setting change as an analytics event; each property is written under the
 * snake_case JSON key given by its Gson annotation.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

/**
 * Only settingCategory is required, and it comes last, so a caller that leaves any of the nullable
 * fields unset must pass settingCategory by name.
 */
@Instrumented
class AccountSettingChange(
    @SerializedName("new_value")
    val newValue: String? = null,

    @SerializedName("change_type")
    val changeType: String? = null,

    @SerializedName("setting_name")
    val settingName: String? = null,

    @SerializedName("previous_value")
    val previousValue: String? = null,

    @SerializedName("setting_category")
    val settingCategory: String
) : SnowplowEvents("account_setting_change", "1-0-0")
