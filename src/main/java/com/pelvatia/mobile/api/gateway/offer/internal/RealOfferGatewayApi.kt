/*
 * Builds a Retrofit client for the offer gateway and exposes its endpoints as suspend functions
 * that return ApiResult. Construction adds the interceptor and optional authenticator to the
 * caller's OkHttp builder and registers date and time adapters on the Gson builder. It then builds
 * Retrofit and the V1 service from them. Every request passes an endpoint version value (except
 * the V2 search) and a fresh random UUID, and runs through safeApiCall, which routes failures to
 * gatewayErrorHandler. The nested V2 API creates its own service from the same Retrofit instance,
 * so it shares the client, interceptor and Gson setup.
 */
package com.pelvatia.mobile.api.gateway.offer.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.offer.OfferGatewayApi
import com.pelvatia.mobile.api.gateway.offer.OfferGatewayInterceptor
import com.pelvatia.mobile.api.gateway.offer.internal.v2.OfferServiceV2
import com.pelvatia.mobile.api.gateway.offer.v2.OfferGatewayApiV2
import com.pelvatia.mobile.api.gateway.offer.vo.CategoriesResponse
import com.pelvatia.mobile.api.gateway.offer.vo.GetOfferDetailsResponse
import com.pelvatia.mobile.api.gateway.offer.vo.RedeemOfferResponse
import com.pelvatia.mobile.api.gateway.offer.vo.RedemptionResponse
import com.pelvatia.mobile.api.gateway.offer.vo.SearchOffersResponse
import com.pelvatia.mobile.api.gateway.offer.vo.v2.SearchOffersV2
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.UUID
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The passed clientBuilder and gsonBuilder are changed in place, so a caller reusing either
 * builder afterwards also gets the interceptor, authenticator and type adapters.
 */
class RealOfferGatewayApi(
    gatewayBaseUrl: String,
    interceptor: OfferGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : OfferGatewayApi {

  private val retrofit: Retrofit
  private val service: OfferService
  /**
   * Most calls send V1; only redeemOffer sends ENDPOINT_VERSION_TWO.
   */
  private val ENDPOINT_VERSION = EndpointVersion.V1
  private val ENDPOINT_VERSION_TWO = EndpointVersion.V2

  init {
    // Registered before build() so every request made by this client passes through the
    // interceptor.
    clientBuilder.addInterceptor(interceptor)
    authenticator?.let { clientBuilder.authenticator(it) }

    // Must precede create(), because a built Gson keeps only the adapters registered up to that
    // point.
    configureGson(gsonBuilder)
    val gson = gsonBuilder.create()
    retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
    service = retrofit.create(OfferService::class.java)
  }

  // Created after retrofit is set up, since the V2 API builds its own service from it
  override val v2: OfferGatewayApiV2 = RealOfferGatewayApiV2()

  /**
   * Every endpoint, including those in the V2 inner class, is wrapped here so errors are handled
   * by handleGatewayError.
   */
  private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
    return errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)
  }

  override suspend fun getOfferDetails(offerId: Long, imageId: Long?): ApiResult<GetOfferDetailsResponse> {
    return safeApiCall {
      // A new UUID is made on each invocation, so repeated calls with the same offerId still send
      // different ids; imageId may be null.
      service.getOfferDetails(ENDPOINT_VERSION, UUID.randomUUID(), offerId, imageId)
    }
  }

  override suspend fun searchOffers(
      serviceProviderId: Long?,
      categoryId: Long?,
      postalCode: String?,
      keyword: String?,
      offset: Long?,
      limit: Long?,
      sortOption: String?
  ): ApiResult<SearchOffersResponse> {
    return safeApiCall {
      service.searchOffers(
          ENDPOINT_VERSION,
          UUID.randomUUID(),
          serviceProviderId,
          categoryId,
          postalCode,
          keyword,
          offset,
          limit,
          sortOption
      )
    }
  }

  override suspend fun redeemOffer(redeemOfferRequest: RedeemOfferRequest): ApiResult<RedeemOfferResponse> {
    return safeApiCall {
      // This call sends the V2 version value even though it goes through the V1 service.
      service.redeemOffer(
          ENDPOINT_VERSION_TWO,
          UUID.randomUUID(),
          redeemOfferRequest
      )
    }
  }

  override suspend fun getRedemptions(userId: Long): ApiResult<RedemptionResponse> {
    return safeApiCall {
      service.getRedemptions(ENDPOINT_VERSION, UUID.randomUUID(), userId)
    }
  }


  override suspend fun getCategories(postalCode: String): ApiResult<CategoriesResponse> {
    return safeApiCall {
      service.getCategories(ENDPOINT_VERSION, UUID.randomUUID(), postalCode)
    }
  }

  inner class RealOfferGatewayApiV2 : OfferGatewayApiV2 {
    /**
     * Shadows the outer service; it reads the outer retrofit, so it depends on init having already
     * assigned it.
     */
    private val service = retrofit.create(OfferServiceV2::class.java)

    override suspend fun searchOffers(
        serviceProviderId: Long?,
        categoryId: Long?,
        postalCode: String?,
        keyword: String?,
        offset: Long?,
        limit: Long?,
        sortOption: String?
    ): ApiResult<SearchOffersV2.SearchOffersResponse> {
      return safeApiCall {
        // Unlike the V1 search, no endpoint version is passed.
        service.searchOffers(
            UUID.randomUUID(),
            serviceProviderId,
            categoryId,
            postalCode,
            keyword,
            offset,
            limit,
            sortOption
        )
      }
    }

  }


  companion object {
    const val GATEWAY_PATH = "/gateway/offer"

    private fun initRetrofit(
        baseUrl: String,
        gson: Gson,
        client: OkHttpClient
    ): Retrofit {

      // Retrofit tries converter factories in the order added, so the Integer and String
      // converters get first chance and Gson, which accepts any type, handles the rest.
      return Retrofit.Builder().apply {
        addConverterFactory(ToIntegerConverterFactory())
        addConverterFactory(ToStringConverterFactory())
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        addConverterFactory(GsonConverterFactory.create(gson))
      }.client(client).baseUrl(baseUrl).build()
    }

    /**
     * Adds adapters for the threeten ZonedDateTime, LocalDate and LocalTime types so response
     * bodies with those fields can be parsed.
     */
    private fun configureGson(gsonBuilder: GsonBuilder) {
      gsonBuilder
          .registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
          .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
          .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
    }
  }
}
