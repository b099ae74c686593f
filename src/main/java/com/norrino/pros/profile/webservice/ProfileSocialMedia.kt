/*
 * Holds a profile's optional social media links for serialization.
 */
package com.norrino.pros.profile.webservice

import androidx.annotation.Keep

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.serialization.Serializable

@Keep
@Serializable
@Instrumented
data class ProfileSocialMedia(
    val facebookURL: String? = null,
    val linkedinURL: String? = null,
    val pinterestURL: String? = null,
    val twitterURL: String? = null,
    val youtubeURL: String? = null
)
