package com.pelvatia.mobile.core.component.cacheable

import com.pelvatia.mobile.core.Scoped
import com.pelvatia.mobile.core.component.LoadingState
import org.threeten.bp.Duration
import org.threeten.bp.Duration.ofDays
import org.threeten.bp.ZonedDateTime

/**
 * A scoped wrapper used to represent an object with a [loading state][LoadingState].
 */
data class Cacheable<out T : Any>(override val scope: Any,
                                  val value: T? = null,
                                  val loadingState: LoadingState = LoadingState.IDLE,
                                  val lastSet: ZonedDateTime? = null,
                                  val ttl: Duration = ofDays(1)) : Scoped {
    /**
     * Returns true if [lastSet] is unset or older than [ttl]
     */
    fun isStale() = lastSet == null || lastSet.plus(ttl).isBefore(ZonedDateTime.now())
}
