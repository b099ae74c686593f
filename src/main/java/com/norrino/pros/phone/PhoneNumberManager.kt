/*
 * Holds one process-wide PhoneNumberManager that passes textability checks for a phone number on
 * to the web service. init() must run before getInstance(), and tests reset it with
 * cleanUpForTesting().
 */
package com.norrino.pros.phone

import androidx.annotation.VisibleForTesting
import com.norrino.pros.webservice.PhoneNumberWebService
import io.reactivex.Single

class PhoneNumberManager private constructor(
    private val phoneNumberWebService: PhoneNumberWebService
) {
    fun isNumberTextable(phoneNumber: String): Single<Boolean> =
        phoneNumberWebService.isNumberTextable(phoneNumber)

    companion object {
        @Volatile
        private var instance: PhoneNumberManager? = null

        fun init(
            phoneNumberWebService: PhoneNumberWebService
        ): PhoneNumberManager =
            instance ?: synchronized(this) {
                instance ?: PhoneNumberManager(phoneNumberWebService).also { instance = it }
            }

        fun getInstance(): PhoneNumberManager =
            instance ?: throw IllegalStateException("You must call init() before calling getInstance()")

        // Do not expose this outside test files.
        // We need this because we use the Singleton pattern
        @VisibleForTesting
        fun cleanUpForTesting() = synchronized(this) { instance = null }
    }
}
