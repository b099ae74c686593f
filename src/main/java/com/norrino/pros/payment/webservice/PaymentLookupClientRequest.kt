/*
 * Client lookup request by email or phone; both are optional and are sent under those JSON names.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

data class PaymentLookupClientRequest(@Json(name = "email") val email: String? = null, @Json(name = "phone") val phone: String? = null)
