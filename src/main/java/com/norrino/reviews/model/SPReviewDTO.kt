/*
 * Holds one review request with the customer's contact details and a related task, in a form
 * kotlinx.serialization can encode and decode.
 */
package com.norrino.reviews.model

import androidx.annotation.Keep
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Both DateTime fields need a DateTime serializer in the serializers module. Missing keys take
 * their defaults, but by default the nullable fields without defaults must appear in the input.
 */
@Serializable
@Keep
data class SPReviewDTO(
    val reviewRequestId: Int?,
    @Contextual
    val reviewRequestCreateDateTime: DateTime?,
    @Contextual val reviewRequestModifiedDateTime: DateTime?,
    val reviewRequestCount: Int?,
    val maxRequestsSent: Boolean = false,
    val ratingId: Int?,
    val customerReferenceId: Int = 0,
    val firstName: String = "",
    val lastName: String = "",
    val phone: String = "",
    val email: String = "",
    val city: String = "",
    val phoneExt: String = "",
    val taskOid: Int = 0,
    val taskDescription: String = "",
    val callStatusId: Int = 0,
)
