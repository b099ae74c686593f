/*
 * Reports any thrown error through advertiseWithUsFailure, ignoring the throwable itself.
 */
package com.pelvatia.sp.ui.home

class AdvertiseWithUsErrorHandler(private val creator: HomeScreenActionCreator) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        creator.advertiseWithUsFailure()
    }
}
