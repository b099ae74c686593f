/*
 * Retrofit interface that fetches the app message list, with instances built through
 * MoshiRetrofitFactory.
 */
package com.norrino.pros.appmessage

import android.content.Context
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.RequestType
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

interface AppMessageService {
    /**
     * The platform query is fixed in the path. The request type rides as a Retrofit tag on the
     * request, not as a parameter, and the result arrives as one AppMessageList.
     */
    @GET("/resource/appmessage/?platform=Android")
    fun getAppMessages(@Tag requestType: RequestType = RequestType.NONE, @Query("appName") appName: String, @Query("appVersion") appVersion: Int, @Query("lastMessageId") lastMessageId: Int): Single<AppMessageList>

    companion object {
        fun create(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): AppMessageService {
            return MoshiRetrofitFactory()
                .create(context, 2, null, false, unifiedOkhttp3Framework, false)
                .create(AppMessageService::class.java)
        }
    }
}
