/*
 * Result of one media request: a success flag and the optional picked media.
 */
package com.pelvatia.mobile.core.media

data class NativeMediaResult (
        val isSuccess: Boolean = true,
        val nativeMedia: NativeMedia? = null
)
