package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.SpLeadList

import io.reactivex.Single
import io.reactivex.SingleSource

import retrofit2.HttpException
import retrofit2.Response

/** Returns the [SpLeadList] from the successful response, or an empty list for a 304 response. */
private object SyncModifiedLeadsResponseMapper : (Response<SpLeadList>) -> SingleSource<out SpLeadList> {

    override fun invoke(response: Response<SpLeadList>): Single<SpLeadList> =
        if (response.isSuccessful) {
            // A successful response with a null body throws IllegalStateException here.
            Single.just(checkNotNull(response.body()))
        } else if (response.code() == 304) {
            // 304 Not Modified: nothing changed, so emit an empty list.
            Single.just(SpLeadList(0, 0, emptyList()))
        } else {
            // Any other status, including non-304 redirects, fails with an HttpException that
            // carries the response.
            Single.error(HttpException(response))
        }
}
