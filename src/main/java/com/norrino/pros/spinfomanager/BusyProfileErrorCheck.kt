/*
 * Predicate that is true only for a Retrofit HttpException whose HTTP status code is 304.
 */
package com.norrino.pros.spinfomanager

import retrofit2.HttpException

object BusyProfileErrorCheck : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = it is HttpException && it.code() == 304
}
