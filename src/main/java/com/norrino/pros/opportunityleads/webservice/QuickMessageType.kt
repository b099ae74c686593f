/*
 * Quick message categories; the wire value "100" maps to OppLeadIntro in both Gson and Moshi.
 */
package com.norrino.pros.opportunityleads.webservice

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

enum class QuickMessageType {
  /**
   * Has no wire-name annotation, so it is read and written under its constant name.
   */
  Unknown,
  @SerializedName("100") @Json(name = "100")
  OppLeadIntro,
}
