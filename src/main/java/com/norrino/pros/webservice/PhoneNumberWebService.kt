/*
 * Retrofit interface with one GET that puts a phone number in the path and returns a Boolean
 * Single.
 */
package com.norrino.pros.webservice

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PhoneNumberWebService {
    @GET(value = "resource/sr-phone/isMobile/{phoneNumber}")
    fun isNumberTextable(@Path("phoneNumber") phoneNumber: String): Single<Boolean>
}
