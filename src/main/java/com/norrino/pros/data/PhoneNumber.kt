/*
 * Immutable phone entry pairing a type label with a number. The companion factories fix the type
 * to one of three constant labels, so callers never spell it by hand.
 */
package com.norrino.pros.data

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

@Instrumented
@Keep
data class PhoneNumber(val type: String,val number: String): Serializable {

    companion object {
        /**
         * The type field is a free String, so the constructor still accepts labels other than
         * these three.
         */
        const val KEY_PHONE_TYPE_DAY = "Day"
        const val KEY_PHONE_TYPE_EVENING = "Evening"
        const val KEY_PHONE_TYPE_MOBILE = "Mobile"

        fun createDayPhone(number: String): PhoneNumber {
            return PhoneNumber(
                KEY_PHONE_TYPE_DAY,
                number
            )
        }

        fun createEveningPhone(number: String): PhoneNumber {
            return PhoneNumber(
                KEY_PHONE_TYPE_EVENING,
                number
            )
        }

        fun createMobilePhone(number: String): PhoneNumber {
            return PhoneNumber(
                KEY_PHONE_TYPE_MOBILE,
                number
            )
        }
    }
}
