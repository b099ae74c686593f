package com.norrino.pros.utility

import javax.inject.Inject

class TimeUtility @Inject constructor() {

    /** Whole Unix seconds now. */
    fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

    /** True once [expiration], in Unix seconds, has passed. */
    fun isExpired(expiration: Long): Boolean = expiration <= currentTimeSeconds()
}
