/*
 * Tags Crashlytics reports with the signed-in user. It follows the session slice of the store.
 * When the build enables Crashlytics and the session is logged in, it sets the user id and custom
 * keys from that session.
 */
package com.pelvatia.sp.owner

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.BuildConfig
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinct
import com.pelvatia.sp.di.ApplicationScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import rx.Subscription
import timber.log.Timber

@ApplicationScope
class FabricOwner @Inject constructor(store: Store<AppState,Any>){
    private val sub: Subscription

    init {
        sub = store.state().compose(mapDistinct { it.session })
            .subscribe({ sessionState ->
                if ( BuildConfig.ENABLE_CRASHLYTICS && sessionState.isLoggedIn) {
                    with (FirebaseCrashlytics.getInstance()) {
                        // A missing user id is written as the string "null".
                        setUserId(sessionState.user?.id.toString())
                        sessionState.email?.let { setCustomKey("email", it) }
                        setCustomKey("isMultipleSPIDUser", sessionState.hasMultipleSPs)
                        // With no SP in the session, this key is set to 0.
                        setCustomKey("activeSPID", sessionState.sp?.id ?: 0L)
                    }
                }
            }, { err -> onErrorLogAndRethrow(err) })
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
