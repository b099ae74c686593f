/*
 * Retrofit endpoint that posts a set of component names and returns the matching property records.
 * The result is wrapped in Result, so HTTP and network failures reach subscribers as data.
 */
package com.norrino.pros.appproperty.webservice

import com.norrino.library.appproperty.model.ApplicationPropertyDto
import com.norrino.sharedcomponents.RequestType
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

interface AppPropWebService {

    @POST("/resource/proandroid/application-property/v2/byComponentNames")
    fun getAppProperties(
        @Tag requestType: RequestType = RequestType.NONE,
        @Body components: Set<String>
    ): Single<Result<List<ApplicationPropertyDto>>>

}
