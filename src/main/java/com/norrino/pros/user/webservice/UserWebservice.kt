/*
 * Declares the Retrofit endpoint that fetches one user record, and builds its client through the
 * shared factory; getUser's Single makes its request once subscribed.
 */
package com.norrino.pros.user.webservice

import android.content.Context

import com.norrino.pros.user.model.UserEntityDto
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface UserWebservice {

    /**
     * For example, entityId 42 gives /resource/md/user/42, and the leading slash resolves this
     * from the base URL's host root.
     */
    @GET("/resource/md/user/{entityId}")
    fun getUser(@Path("entityId") entityId: Long): Single<UserEntityDto>

    companion object Util {
        fun create(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): UserWebservice {
            return MoshiRetrofitFactory()
                .create(context, 1, null, false, unifiedOkhttp3Framework, false)
                .create(UserWebservice::class.java)
        }
    }
}
