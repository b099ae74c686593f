/*
 * Starts an ALPush instance and keeps it informed of logins. It follows the session slice of the
 * app store and calls onLoggedIn with the user's id each time a logged-in session with a non-null
 * user id is emitted. Stream errors are logged and rethrown.
 */
package com.pelvatia.sp.owner

import android.content.Context
import com.pelvatia.mobile.alpush.ALPush
import com.pelvatia.mobile.alpush.ALPushConfig
import com.pelvatia.mobile.api.gateway.notification.RxNotificationGatewayApi
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinct
import io.reactivex.Single
import rx.subscriptions.SerialSubscription
import timber.log.Timber

class ALPushOwner(
    context: Context,
    alPushConfig: ALPushConfig,
    store: Store<AppState, Any>,
    notificationGatewayApi: RxNotificationGatewayApi
) {
    private val sub = SerialSubscription()
    /**
     * Declared before the init block, so it already exists when the store subscription first
     * emits.
     */
    val alPush = ALPush(context, alPushConfig, notificationGatewayApi)

    fun onBeforeLogout(): Single<Any> = alPush.onBeforeLogoutRx()

    init {
        sub.set(
            store.state().compose(mapDistinct { it.session })
                .subscribe(
                    { sessionState ->
                        val memberId = sessionState.user?.id
                        if (sessionState.isLoggedIn && memberId != null) {
                            alPush.onLoggedIn(memberId)
                        }
                    }, { err -> onErrorLogAndRethrow(err) }
                )
        )
    }

    private fun onErrorLogAndRethrow(e: Throwable): Unit {
        Timber.e(e, e.message)

        // Unchecked throwables are rethrown unchanged; checked ones are wrapped in
        // RuntimeException.
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
