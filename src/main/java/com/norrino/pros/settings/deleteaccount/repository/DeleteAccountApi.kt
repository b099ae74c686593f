/*
 * Retrofit endpoint that posts the deletion request body; callers get the raw Response and must
 * check its status themselves.
 */
package com.norrino.pros.settings.deleteaccount.repository

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface DeleteAccountApi {

    @POST("resource/pro-mobile-bff/account/in-app-deletion")
    suspend fun deleteAccount(
        @Body deleteAccountRequestBody: DeleteAccountRequestBody,
        @Query("r_version") version: String = "1",
    ): Response<Unit>
}
