@file:JvmName("CacheableKt")

package com.pelvatia.mobile.core.component.cacheable

import com.pelvatia.mobile.core.ifInScope
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.middleware.asyncAction
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

/**
 * Does nothing while the [Cacheable.loadingState] is
 * [loading][LoadingState.isLoading].
 *
 * If the [Cacheable] is stale, subscribes to the [source] and dispatches a
 * [RequestCacheableSuccess] action on success or a [RequestCacheableFailed]
 * action on error.
 *
 * If the [Cacheable.value] isn't stale, it is returned with a
 * [RequestCacheableSuccess] action.
 */
fun <S : Any, T: Any> requestCacheableValue(state: S.() -> Cacheable<T>, source: Single<T>): ((Any) -> Unit, () -> S) -> Unit = asyncAction {
    state(currentState).run {
        // No source is subscribed while the cacheable is marked loading.
        if (loadingState.isLoading) return@asyncAction
        if (isStale())
            source.doOnSubscribe { dispatch(RequestCacheable(scope)) }
                .subscribe({ dispatch(RequestCacheableSuccess(scope, it)) }, { dispatch(RequestCacheableFailed(scope)) })
        else dispatch(RequestCacheableSuccess(scope, value))
    }
}

/**
 * Like [requestCacheableValue], but returns a [Single] for further composition.
 * If the [Cacheable] is stale, a [RequestCacheable] action is dispatched on
 * subscribe, followed by [RequestCacheableSuccess] or [RequestCacheableFailed];
 * otherwise the current [Cacheable.value] is emitted.
 */
fun <T: Any> Single<Optional<T?>>.requestCacheableValueRx(state: Cacheable<T>, dispatch: (Any) -> Unit): Single<out Optional<T?>> =
    state.run {
        if (isStale()) {
            // Only the stale path uses the receiver. A fresh cacheable ignores it and emits its
            // cached value wrapped in Optional.
            doOnSubscribe { dispatch(RequestCacheable(scope)) }
                .doOnSuccess { dispatch(RequestCacheableSuccess(scope, it.t)) }
                .doOnError { dispatch(RequestCacheableFailed(scope)) }
        }
        else Single.just(Optional(value))
    }

/**
 * Returns a new [Cacheable] based on the [action]:
 * - For [RequestCacheable], a new [Cacheable] with [loading state][Cacheable.loadingState] = [LoadingState.LOADING]
 * - For [RequestCacheableFailed], a new [Cacheable] with [loading state][Cacheable.loadingState] = [LoadingState.ERROR]
 * - For [RequestCacheableSuccess], a new [Cacheable] with [value][Cacheable.value] = [action value][RequestCacheableSuccess.value],
 *   [loading state][Cacheable.loadingState] = [LoadingState.IDLE] and [lastSet][Cacheable.lastSet] = now
 * - For all other actions, returns the original [Cacheable]
 */
fun <T: Any> reduceCacheableState(state: Cacheable<T>, action: Any): Cacheable<T> = ifInScope(action, state) {
    // Success sets lastSet to now, which restarts the ttl window. With the default one-day ttl, a
    // success at 10:00 stays fresh until 10:00 the next day.
    when (action) {
        is RequestCacheable -> state.copy(loadingState = LoadingState.LOADING)
        is RequestCacheableFailed -> state.copy(loadingState = LoadingState.ERROR)
        is RequestCacheableSuccess<*> -> state.copy(value = action.value as T?, loadingState = LoadingState.IDLE, lastSet = ZonedDateTime.now())
        else -> state
    }
}
