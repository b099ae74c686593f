/*
 * Passes a SpLoginDTO on unchanged as a Single only when its user type is 2, and otherwise returns
 * a failing Single, so later steps in the chain never receive it.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.spinfomanager.model.SpLoginDTO

import io.reactivex.Single
import io.reactivex.SingleSource

object LogInValidator : (SpLoginDTO) -> SingleSource<out SpLoginDTO> {
    private const val USER_TYPE_PRO = 2
    override fun invoke(loginInfo: SpLoginDTO): SingleSource<out SpLoginDTO> {
        // The failure travels through the Single instead of being thrown, e.g. userTypeId 1 gives
        // an IllegalStateException ending "pro (2) but was 1".
        return if (loginInfo.userTypeId == USER_TYPE_PRO)
            Single.just(loginInfo)
        else
            Single.error(
                IllegalStateException(
                    "User type must be pro ($USER_TYPE_PRO) but was ${loginInfo.userTypeId}"
                )
            )
    }
}
