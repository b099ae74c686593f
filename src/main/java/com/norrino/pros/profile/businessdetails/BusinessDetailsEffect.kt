/*
 * Outcomes a screen acts on: finish returning a possibly null profile, show an error, or open a
 * URL.
 */
package com.norrino.pros.profile.businessdetails

import com.norrino.pros.profile.models.ProfileModel

sealed class BusinessDetailsEffect {
    data class FinishAndReturn(val profileModel: ProfileModel?) : BusinessDetailsEffect()
    data object ShowError : BusinessDetailsEffect()
    data class ShowWebView(val url: String) : BusinessDetailsEffect()
}
