/*
 * Holds the display strings for an onboarding guide screen, filled by deserializing JSON with
 * either Gson or kotlinx.serialization. Every property is a mutable String defaulting to empty, so
 * under kotlinx.serialization a key missing from the payload leaves "".
 */
package com.norrino.pros.onboarding.model.guide

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops the shrinker from renaming fields that Gson matches by name through reflection. Only
 * text1 to text5 are mapped to underscored keys, by both annotation sets. Every other property's
 * JSON key is its own name exactly, so renaming one changes the key it expects.
 */
@Keep
@Serializable
@Instrumented
data class OnboardingText(
     var title: String = "",
     @SerializedName("text_1") @SerialName(value = "text_1") var text1: String = "",
     @SerializedName("text_2")@SerialName(value ="text_2") var text2: String = "",
     @SerializedName("text_3")@SerialName(value ="text_3") var text3: String = "",
     @SerializedName("text_4")@SerialName(value ="text_4") var text4: String = "",
     @SerializedName("text_5")@SerialName(value ="text_5") var text5: String = "",
    var text_consent: String = "",
    var button_next: String = "",
    var button_exit: String = "",
    var button_return: String = "",
    var button_skip: String = "",
    var button_consent: String = "",
    var button_request_review: String = "",
    var button_next_visit_first: String = "",
    var button_next_visit_other: String = "",
    var password_rules: String = "",
    var password_hint: String = "",
    var confirm_password_hint: String = "",
    var customer_information:String = "",
    var email_address:String = "",
    var mobile_number:String = "",
    var bullet_1_title:String = "",
    var bullet_2_title:String = "",
    var bullet_3_title:String = "",
    var bullet_1_text:String = "",
    var bullet_2_text:String = "",
    var bullet_3_text:String = "",
)
