package com.pelvatia.mobile.alpush

import android.content.Context
import android.content.Intent
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/** Push registration for the signed-in user, and the handling of a tapped push. */
interface ALPush {

    suspend fun onBeforeLogout()

    fun onBeforeLogoutRx(): Single<Any> = rxSingle { onBeforeLogout() }

    fun onLoggedIn(userId: Long)

    /** True when the intent came from a push notification and its handler was told. */
    fun handleIntent(context: Context, intent: Intent): Boolean
}
