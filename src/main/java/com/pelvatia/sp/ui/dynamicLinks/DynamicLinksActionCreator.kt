/*
 * Builds an async store action that asks the platform gateway's v3 API to create a user session.
 * The response and any error are only logged, and nothing is dispatched back to the store.
 */
package com.pelvatia.sp.ui.dynamicLinks

import com.pelvatia.mobile.api.gateway.platform.RxPlatformGatewayApi
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class DynamicLinksActionCreator @Inject constructor(
    private val platformGatewayApi: RxPlatformGatewayApi
) {

    fun createUserSession(
        anonymousId: String,
        userId: Long?,
        entryPointId: String?
    ) = asyncAction<AppState> {
        val nonZeroUserId = userId?.takeIf { it != 0L } // userId of 0 is sent as no user
        // The request runs on the io scheduler and its callbacks run on the main thread.
        // entryPointId must be numeric text, because toLong throws on a value such as "abc".
        platformGatewayApi.v3
            .createUserSession(anonymousId = anonymousId, entryPointId = entryPointId?.toLong(), userId = nonZeroUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userSessionResponse ->
                    Timber.d("userSessionResponse=$userSessionResponse")
                },
                { userSessionError ->
                    Timber.e(("userSessionError=$userSessionError"))
                }
            )
    }
}
