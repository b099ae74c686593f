/*
 * Retrofit suspend endpoints to save and fetch a provider's automated message text and opt-in
 * setting, each with a POST that saves it and a GET keyed by provider id.
 */
package com.pelvatia.sp.feature.automatedmessage.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AutomatedMessageService {
    @POST("v1/automatedMessage")
    suspend fun setAutomatedMessage(@Body request: AutomatedMessageDto): Any

    @GET("v1/automatedMessage/{spId}")
    suspend fun getAutomatedMessage(@Path("spId") serviceProviderId: Long): AutomatedMessageDto

    @POST("v1/automatedMessageSetting")
    suspend fun optIn(@Body request: OptInDto): Any

    @GET("v1/automatedMessageSetting/{spId}")
    suspend fun getOptInStatus(@Path("spId") serviceProviderId: Long): OptInDto
}
