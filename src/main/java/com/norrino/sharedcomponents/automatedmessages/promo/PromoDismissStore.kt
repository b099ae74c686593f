/*
 * Exposes closed and visible promo states as flows, with calls to set or hide.
 */
package com.norrino.sharedcomponents.automatedmessages.promo

import kotlinx.coroutines.flow.Flow

interface PromoDismissStore {
    val isClosed: Flow<Boolean>

    val isVisible: Flow<Boolean>

    fun setHasClosed(hasClosed: Boolean)

    fun hide()
}
