/*
 * Builds a lead gateway client from one OkHttp client, one Gson instance and one Retrofit instance
 * pointed at the gateway base URL. The OkHttp client carries the given interceptor and optional
 * authenticator, and Gson is set up for threeten date and time types. Root-level calls go through
 * the LeadService proxy, while the v1 to v6 properties expose inner objects that each create their
 * own service interface from the same Retrofit. Every version therefore shares the client,
 * interceptor, authentication and JSON setup. Each call is wrapped in safeApiCall, which passes
 * the Retrofit Response and the gateway error handler to errorHandlingSafeApiCall to get an
 * ApiResult. Construction order matters: retrofit must be assigned before any inner object is
 * built, because each inner object's service field calls retrofit.create while it is being
 * constructed.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.LeadGatewayInterceptor
import com.pelvatia.mobile.api.gateway.lead.internal.v1.LeadGatewayService
import com.pelvatia.mobile.api.gateway.lead.internal.v2.LeadServiceV2
import com.pelvatia.mobile.api.gateway.lead.internal.v3.LeadServiceV3
import com.pelvatia.mobile.api.gateway.lead.internal.v4.LeadServiceV4
import com.pelvatia.mobile.api.gateway.lead.v1.LeadGatewayApiV1
import com.pelvatia.mobile.api.gateway.lead.v2.LeadGatewayApiV2
import com.pelvatia.mobile.api.gateway.lead.v3.LeadGatewayApiV3
import com.pelvatia.mobile.api.gateway.lead.v4.LeadGatewayApiV4
import com.pelvatia.mobile.api.gateway.lead.v5.LeadGatewayApiV5
import com.pelvatia.mobile.api.gateway.lead.v6.LeadGatewayApiV6
import com.pelvatia.mobile.api.gateway.lead.vo.BlacklistedCategoriesResponse
import com.pelvatia.mobile.api.gateway.lead.vo.DetailedLead
import com.pelvatia.mobile.api.gateway.lead.vo.GetCityAndStateAbbreviationByPostalCodeResponse
import com.pelvatia.mobile.api.gateway.lead.vo.GetInterviewQuestionsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.GetLeadsForCurrentUserResponse
import com.pelvatia.mobile.api.gateway.lead.vo.GetServiceProviderEligibilityInPostalCode
import com.pelvatia.mobile.api.gateway.lead.vo.Lead
import com.pelvatia.mobile.api.gateway.lead.vo.LeadNotesUpdate
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.lead.vo.LeadStatusUpdate
import com.pelvatia.mobile.api.gateway.lead.vo.LeadsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.RecommendationRequestContactInfo
import com.pelvatia.mobile.api.gateway.lead.vo.ServiceProviderDetailsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.ServiceProviderRecommendationResponse
import com.pelvatia.mobile.api.gateway.lead.vo.SubmitLeadRequest
import com.pelvatia.mobile.api.gateway.lead.vo.SubmitLeadResponse
import com.pelvatia.mobile.api.gateway.lead.vo.UpdateLeadReadStatusRequest
import com.pelvatia.mobile.api.gateway.lead.vo.UpdateMemberNotesRequest
import com.pelvatia.mobile.api.gateway.lead.vo.UpdateTaskInterviewQuestionsRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v1.EditLeadFeedbackRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v1.EditLeadFeedbackResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v1.OpportunityLeadsV1
import com.pelvatia.mobile.api.gateway.lead.vo.v2.InterviewQuestionsV2
import com.pelvatia.mobile.api.gateway.lead.vo.v2.SPLeadMemberNameAutocompleteResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v3.ServiceProviderV3
import com.pelvatia.mobile.api.gateway.lead.vo.v4.ServiceProviderV4
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.InstantTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID

/**
 * Takes builders rather than finished objects so it can add its own setup to them. Both
 * clientBuilder and gsonBuilder are changed in place, so a clientBuilder reused for a second
 * instance would carry the interceptor twice.
 */
internal class RealLeadGatewayApi(
    gatewayBaseUrl: String,
    interceptor: LeadGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : LeadGatewayApi {


    /**
     * Sent only by updateLeadNotes and updateLeadStatus; every other root call that takes a
     * version names its EndpointVersion explicitly, so changing this value moves just those two
     * endpoints.
     */
    val ENDPOINT_VERSION = EndpointVersion.V2
	/**
	 * Shared by the root service and all six inner API objects; it is assigned once in init and
	 * never replaced.
	 */
	private val retrofit: Retrofit
	/**
	 * Proxy for the root-level endpoints; it is created from retrofit in init, before the inner
	 * objects are built.
	 */
	private val service: LeadService
    /**
     * Each vN property holds an inner-class instance built in init; being inner classes, they use
     * this instance's retrofit and safeApiCall.
     */
    override val v1: LeadGatewayApiV1
    override val v2: LeadGatewayApiV2
    override val v3: LeadGatewayApiV3
    override val v4: LeadGatewayApiV4
    override val v5: LeadGatewayApiV5
    override val v6: LeadGatewayApiV6

    //region LeadGatewayApi objects

    init {
		// Added before build() so that every request from every service proxy, root and versioned
		// alike, passes through the interceptor.
		clientBuilder.addInterceptor(interceptor)
		// Without an authenticator the client keeps OkHttp's default, which does not answer
		// authentication challenges.
		if (authenticator != null) {
			clientBuilder.authenticator(authenticator)
		}
		// The type adapters must be registered before create(), because a Gson created earlier
		// would not include them.
		configureGson(gsonBuilder)
		val gson = gsonBuilder.create()
		// build() captures the client configuration at this point, so later changes to
		// clientBuilder do not reach this Retrofit.
		retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
		service = retrofit.create(LeadService::class.java)
        // These lines must follow the retrofit assignment, since each inner class initialises its
        // service field with retrofit.create when it is constructed.
        v1 = RealLeadGatewayApiV1()
        v2 = RealLeadGatewayApiV2()
        v3 = RealLeadGatewayApiV3()
        v4 = RealLeadGatewayApiV4()
        v5 = RealLeadGatewayApiV5()
        v6 = RealLeadGatewayApiV6()
	}

    //region LeadGatewayApi root methods
    private suspend fun <T : Any> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        return errorHandlingSafeApiCall(
            apiCall, gatewayErrorHandler::handleGatewayError
        )
    }

    /**
     * Sends V3 with a fresh random UUID, as most calls here do with a new UUID per request. source
     * is passed as a new mutable copy, so the caller's list is not handed to Retrofit. leadFilter
     * goes ahead of limit because the service takes its arguments in that position.
     */
    override suspend fun getLeadsByServiceProviderId(
        spId: Long,
        source: List<String>,
        sort: String,
        offset: Long,
        limit: Long,
        leadFilter: LeadFilters
    ): ApiResult<LeadsResponse?> {
        return safeApiCall {
            service.getLeadsByServiceProviderId(
                EndpointVersion.V3,
                UUID.randomUUID(),
                spId,
                source.toMutableList(),
                sort,
                offset,
                leadFilter,
                limit
            )
        }
    }

    /**
     * Uses the shared ENDPOINT_VERSION (V2) rather than a fixed constant, unlike most calls in
     * this class.
     */
    override suspend  fun updateLeadNotes(
        leadId: Long,
        leadNotesUpdate: LeadNotesUpdate
    ): ApiResult<LeadNotesUpdate> {
        return safeApiCall {
            service.updateLeadNotes(
                ENDPOINT_VERSION,
                leadId,
                leadNotesUpdate
            )
        }
    }

    /**
     * The return type is inferred from service.updateLeadStatus wrapped in ApiResult. It uses the
     * same shared ENDPOINT_VERSION as updateLeadNotes.
     */
    override suspend fun updateLeadStatus(leadId: Long, leadStatusUpdate: LeadStatusUpdate) =
        safeApiCall {
            service.updateLeadStatus(
                ENDPOINT_VERSION,
                leadId,
                leadStatusUpdate
            )
        }

    /**
     * Note the argument order: leadId comes before spId here, while the V5 getLead takes spId
     * first. Both are Long, so swapped arguments compile without error.
     */
    override suspend fun getLead(
        leadId: Long,
        spId: Long,
        filter: LeadFilters
    ): ApiResult<Lead> = safeApiCall {
        // Reuses the lead-list endpoint with leadId as an extra argument. Only the REQUEST_A_QUOTE
        // and REDEMPTION sources are requested, sorted "NewestOldest", with the caller's filter.
        val response = service.getLeadByFeaturedLead(
            EndpointVersion.V3,
            UUID.randomUUID(),
            spId,
            mutableListOf(
                LeadSource.REQUEST_A_QUOTE,
                LeadSource.REDEMPTION
            ),
            leadId,
            "NewestOldest",
            0L,
            filter,
            1L
        )
        // Only one lead is requested, at offset 0. An error status is passed on as it came, so
        // safeApiCall reports the gateway's error. An empty leads list makes first() throw
        // NoSuchElementException, and a null body or null leads makes the !! below throw
        // NullPointerException.
        if (!response.isSuccessful) {
            // Rebuilds a typed error Response from the original error body and raw response, so
            // the lambda keeps its Response<Lead> type. errorBody()!! throws NullPointerException
            // if there is no error body.
            return@safeApiCall Response.error(response.errorBody()!!, response.raw())
        }
        val firstLead = response?.body()?.leads?.first()
        // Wraps the single lead in a new success Response, so safeApiCall treats it like any
        // direct service result.
        Response.success(firstLead!!)
    }

    /**
     * Packs activityId and read into UpdateLeadReadStatusRequest. By contrast, V2's
     * updateServiceProviderLeadRead sends a leadId as a separate argument.
     */
    override suspend fun updateLeadRead(
        spId: Long,
        activityId: Long,
        read: Boolean
    ): ApiResult<Void> = safeApiCall {
        service.updateLeadRead(
            EndpointVersion.V1,
            UUID.randomUUID(),
            spId,
            UpdateLeadReadStatusRequest(activityId, read)
        )
    }

    /**
     * Checks whether the service provider serves the given postal code.
     *
     * @param serviceProviderId Service Provider's ID
     * @param postalCode        The firm's service area ZIP code.
     * @return The eligibility result wrapped in an [ApiResult].
     */

    override suspend fun getServiceProviderEligibilityInPostalCode(
        serviceProviderId: Long,
        postalCode: String
    ): ApiResult<GetServiceProviderEligibilityInPostalCode?> {
        // Sends V1 with the postal code unchanged; as a String, any leading zeros are kept.
        return safeApiCall {
            service.getServiceProviderEligibilityInPostalCode(
                EndpointVersion.V1,
                UUID.randomUUID(),
                serviceProviderId,
                postalCode
            )
        }
    }

    /**
     * Sends V3, with the whole request object going to the service as it is.
     */
    override suspend fun submitLead(request: SubmitLeadRequest): ApiResult<SubmitLeadResponse> {
        return safeApiCall {
            service.submitLead(
                EndpointVersion.V3,
                UUID.randomUUID(),
                request
            )
        }
    }

    /**
     * contactInfo is flattened into separate address, email, name and phone arguments. The service
     * takes them by position, so their order here must match its declaration exactly.
     * reservedHASlots may be null and is passed through unchanged.
     */
    override suspend fun getRecommendedServiceProviders(
        categoryId: Long,
        postalCode: String,
        excludedServiceProviderIds: List<Long>,
        limit: Int,
        includeHAPros: Boolean,
        contactInfo: RecommendationRequestContactInfo,
        reservedHASlots: Int?
    ): ApiResult<ServiceProviderRecommendationResponse?> {
        return safeApiCall {
            service.getRecommendedServiceProviders(
                EndpointVersion.V2,
                UUID.randomUUID(),
                categoryId,
                postalCode,
                contactInfo.addressFirstLine,
                contactInfo.addressSecondLine,
                contactInfo.city,
                contactInfo.region,
                excludedServiceProviderIds,
                limit,
                includeHAPros,
                contactInfo.email,
                contactInfo.firstName,
                contactInfo.lastName,
                contactInfo.phoneNumber,
                reservedHASlots
            )
        }
    }

    /**
     * Sends V1 and forwards withAlId as given.
     */
    override suspend fun getServiceProviderDetails(
        spId: Long,
        withAlId: Boolean
    ): ApiResult<ServiceProviderDetailsResponse?> {
        return safeApiCall {
            service.getServiceProviderDetails(
                EndpointVersion.V1,
                UUID.randomUUID(),
                spId,
                withAlId
            )
        }
    }

    /**
     * Sends nothing but the version and a fresh UUID.
     */
    override suspend fun getBlacklistedCategories(): ApiResult<BlacklistedCategoriesResponse?> {
        return safeApiCall {
            service.getBlacklistedCategories(
                EndpointVersion.V1,
                UUID.randomUUID()
            )
        }
    }

    override suspend fun getLeadsForCurrentUser(
        sources: List<LeadSource?>,
        statuses: List<String?>,
        limit: Int,
        offset: Long?
    ): ApiResult<GetLeadsForCurrentUserResponse?> {
        return safeApiCall {
            // Sources and statuses are each sent as one comma-separated string. Each source is
            // mapped to its value, and a null entry makes !! throw NullPointerException inside the
            // lambda. For statuses, joinToString writes a null entry as "null": ["NEW", null]
            // becomes "NEW,null", and an empty list becomes "". offset may be null and is
            // forwarded as it is.
            service.getLeadsForCurrentUser(
                EndpointVersion.V1,
                UUID.randomUUID(),
                sources.joinToString(",") { leadSource -> leadSource!!.value },
                statuses.joinToString(","),
                limit,
                offset
            )
        }
    }

    /**
     * Sends V2 for the detailed lead, while the neighbouring lookups use V1.
     */
    override suspend fun getLeadDetails(
        leadId: Long
    ): ApiResult<DetailedLead?> {
        return safeApiCall {
            service.getLeadDetails(
                EndpointVersion.V2,
                UUID.randomUUID(),
                leadId
            )
        }
    }

    /**
     * Sends V1 with the unversioned vo types; the V2 inner object has the same three
     * interview-question calls using InterviewQuestionsV2 types.
     */
    override suspend fun getInterviewQuestions(
        categoryId: Long,
        includeOptional: Boolean
    ): ApiResult<GetInterviewQuestionsResponse?> {
        return safeApiCall {
            service.getInterviewQuestions(
                EndpointVersion.V1,
                UUID.randomUUID(),
                categoryId,
                includeOptional
            )
        }
    }

    override suspend fun updateInterviewQuestions(
        request: UpdateTaskInterviewQuestionsRequest
    ): ApiResult<GetInterviewQuestionsResponse?> {
        return safeApiCall {
            service.updateInterviewQuestions(
                EndpointVersion.V1,
                UUID.randomUUID(),
                request
            )
        }
    }

    /**
     * Takes the same request and response types as updateInterviewQuestions but goes through a
     * separate service method for the second page.
     */
    override suspend fun updateInterviewQuestionsPageTwo(
        request: UpdateTaskInterviewQuestionsRequest
    ): ApiResult<GetInterviewQuestionsResponse?> {
        return safeApiCall {
            service.updateInterviewQuestionsPageTwo(
                EndpointVersion.V1,
                UUID.randomUUID(),
                request
            )
        }
    }

    /**
     * Passes no version argument, like the opportunity-lead and postal-code calls below.
     */
    override suspend fun updateMemberNotes(
        request: UpdateMemberNotesRequest
    ): ApiResult<Unit?> {
        return safeApiCall {
            service.updateMemberNotes(
                UUID.randomUUID(),
                request
            )
        }
    }

    override suspend fun fetchOpportunityLeads(
        serviceRequestId: Long
    ): ApiResult<OpportunityLeadsV1.FetchOpportunityLeadsResponse> {
        //Note: For this endpoint, the gateway does not have the ENDPOINT version in the URL
        return safeApiCall {
            // Wraps the single serviceRequestId in FetchOpportunityLeadsRequest as the request
            // body.
            service.getOpportunityLeads(
                UUID.randomUUID(),
                OpportunityLeadsV1.FetchOpportunityLeadsRequest(serviceRequestId)
            )
        }
    }

    override suspend fun sendOpportunityLeadsNotification(
        serviceRequestIds: List<Long>
    ): ApiResult<Unit> {
        return safeApiCall {
            // Sends all serviceRequestIds together in one SendLeadOLNotificationRequest, so one
            // call covers the whole list.
            service.sendOLNotification(
                UUID.randomUUID(),
                OpportunityLeadsV1.SendLeadOLNotificationRequest(serviceRequestIds)
            )
        }
    }

    override suspend fun sendOpportunityLeadsProSelection(
        serviceRequestId: Long,
        haServiceProviderIds: List<Long>
    ): ApiResult<Unit> {
        return safeApiCall {
            // Puts one service request id and the chosen provider ids into a single
            // SendOLProSelectionRequest.
            service.sendOLProSelection(
                UUID.randomUUID(),
                OpportunityLeadsV1.SendOLProSelectionRequest(serviceRequestId, haServiceProviderIds)
            )
        }
    }

    override suspend fun getCityAndStateAbbreviationByPostalCode(
        postalCode: String
    ): ApiResult<GetCityAndStateAbbreviationByPostalCodeResponse?> {
        return safeApiCall {
            // Sends the postal code with a fresh UUID and no version argument.
            service.getCityAndStateAbbreviationByPostalCode(
                UUID.randomUUID(),
                postalCode
            )
        }
    }

    //endregion


    inner class RealLeadGatewayApiV2 : LeadGatewayApiV2 {
		/**
		 * Each inner class declares its own service, which shadows the outer one. Inside these
		 * classes, service refers to the versioned interface, not the root LeadService.
		 */
		private val service = retrofit.create(LeadServiceV2::class.java)
		/**
		 * The return type is inferred from the V2 service; no EndpointVersion argument is passed
		 * by any method in this class.
		 */
		override suspend fun getInterviewQuestions(
            categoryId: Long,
            includeOptional: Boolean
		) =
			safeApiCall {
                service.getInterviewQuestions(
                    UUID.randomUUID(),
                    categoryId,
                    includeOptional
                )
            }

		override suspend fun updateInterviewQuestions(
		    request: InterviewQuestionsV2.UpdateTaskInterviewQuestionsRequest
        ): ApiResult<InterviewQuestionsV2.GetInterviewQuestionsResponse?> {
			return safeApiCall {
                service.updateInterviewQuestions(
                    UUID.randomUUID(),
                    request
                )
            }
		}

		override suspend fun updateInterviewQuestionsPageTwo(
		    request: InterviewQuestionsV2.UpdateTaskInterviewQuestionsRequest
		): ApiResult<InterviewQuestionsV2.GetInterviewQuestionsResponse?> {
			return safeApiCall {
                service.updateInterviewQuestionsPageTwo(
                    UUID.randomUUID(),
                    request
                )
            }
		}

        /**
         * Returns the vo.v2 response type, while the V1 object has a method of the same name that
         * returns the vo.v1 type.
         */
        override suspend fun getLeadAutocompleteByMemberName(
            spId: Long,
            query: String,
            limit: Long
        ): ApiResult<SPLeadMemberNameAutocompleteResponse> {
            return safeApiCall {
                service.getLeadAutocompleteByMemberName(
                    UUID.randomUUID(),
                    spId,
                    query,
                    limit
                )
            }
        }

        /**
         * Takes the service provider id, lead id and read flag as separate arguments, whereas the
         * root updateLeadRead builds a request object.
         */
        override suspend fun updateServiceProviderLeadRead(
            serviceProviderId: Long,
            leadId: Long,
            read: Boolean
        ): ApiResult<Void> {
            return safeApiCall {
                service.updateServiceProviderLeadRead(
                    UUID.randomUUID(),
                    serviceProviderId,
                    leadId,
                    read
                )
            }
        }
	}

    //region LeadGatewayApiV1
	inner class RealLeadGatewayApiV1 : LeadGatewayApiV1 {

		/**
		 * The v1 LeadGatewayService is imported by its simple name. The v5 and v6 interfaces share
		 * that name and are therefore written fully qualified.
		 */
		private val service = retrofit.create(LeadGatewayService::class.java)

        /**
         * reason and notes may be null and are forwarded as they are; rating is a Long and is not
         * range-checked here.
         */
        override suspend fun saveLeadFeedbackByServiceProviderId(
            spId: Long,
            leadId: Long,
            rating: Long,
            reason: String?,
            notes: String?
        ): ApiResult<Unit?> {
			return safeApiCall {
                service.saveLeadFeedbackByServiceProviderId(
                    UUID.randomUUID(),
                    spId,
                    leadId,
                    rating,
                    reason,
                    notes
                )
            }
		}

        /**
         * archived is passed straight through, so the same call archives with true and unarchives
         * with false.
         */
        override  suspend fun updateLeadArchiveByServiceProviderId(
            spId: Long,
            leadId: Long,
            archived: Boolean
        ): ApiResult<Unit?> =

			safeApiCall {
                service.updateLeadArchiveByServiceProviderId(
                    UUID.randomUUID(),
                    spId,
                    leadId,
                    archived
                )
            }


        /**
         * Sends spId as its own argument, alongside the request body.
         */
        override suspend fun editLeadFeedback(
            spId: Long,
            request: EditLeadFeedbackRequest
        ): ApiResult<EditLeadFeedbackResponse?> {
			return safeApiCall {
                service.editLeadFeedback(
                    UUID.randomUUID(),
                    spId,
                    request
                )
            }
		}

        /**
         * The fully qualified return type separates it from the imported vo.v2
         * SPLeadMemberNameAutocompleteResponse.
         */
        override suspend fun getLeadAutocompleteByMemberName(
            spId: Long,
            query: String,
            limit: Long
        ): ApiResult<com.pelvatia.mobile.api.gateway.lead.vo.v1.SPLeadMemberNameAutocompleteResponse> {
            return safeApiCall {
                service.getLeadAutocompleteByMemberName(
                    UUID.randomUUID(),
                    spId,
                    query,
                    limit
                )
            }
        }

    }

    //endregion

    //region LeadGatewayApiV5
    inner class RealLeadGatewayApiV5 : LeadGatewayApiV5 {

        /**
         * Fully qualified because its simple name matches the imported v1 LeadGatewayService.
         */
        private val service = retrofit.create(com.pelvatia.mobile.api.gateway.lead.internal.v5.LeadGatewayService::class.java)

        /**
         * includeArchivedStr is a String, not a Boolean. The service receives spLeadStatuses ahead
         * of sort, offset and limit, which differs from this method's parameter order, so edits
         * must keep that mapping by position. spLeadStatuses may be null.
         */
        override suspend fun getLeadsByServiceProviderId(
            spId: Long,
            source: List<String>,
            includeArchivedStr: String,
            sort: String, offset: Long, limit: Long,
            spLeadStatuses: List<String>?
        ): ApiResult<com.pelvatia.mobile.api.gateway.lead.vo.v5.LeadsResponse> {
            return safeApiCall {
                service.getLeadsByServiceProviderId(
                    UUID.randomUUID(),
                    spId,
                    source,
                    includeArchivedStr,
                    spLeadStatuses,
                    sort,
                    offset,
                    limit
                )
            }
        }

        /**
         * Takes spId before leadId, the reverse of the root getLead. Unlike the root version, it
         * returns the service response directly rather than taking the first element of a list.
         */
        override suspend fun getLead(
            spId: Long,
            leadId: Long,
            filter: LeadFilters
        ): ApiResult<com.pelvatia.mobile.api.gateway.lead.vo.v5.Lead> {

            return safeApiCall {
                service.getLead(
                    UUID.randomUUID(),
                    spId,
                    leadId,
                    filter
                )
            }
        }
    }
    //endregion

    //region LeadGatewayApiV3
    inner class RealLeadGatewayApiV3 : LeadGatewayApiV3 {

        private val service = retrofit.create(LeadServiceV3::class.java)

        /**
         * Takes the same parameters and flattens contactInfo like the root
         * getRecommendedServiceProviders, but it passes no version argument and returns a
         * ServiceProviderV3 result type.
         */
        override suspend fun getRecommendedServiceProviders(
            categoryId: Long,
            postalCode: String,
            excludedServiceProviderIds: List<Long>,
            limit: Int,
            includeHAPros: Boolean,
            contactInfo: RecommendationRequestContactInfo,
            reservedHASlots: Int?
        ): ApiResult<ServiceProviderV3.ServiceProviderRecommendations?> {
            return safeApiCall {
                service.getRecommendedServiceProviders(
                    UUID.randomUUID(),
                    categoryId,
                    postalCode,
                    contactInfo.addressFirstLine,
                    contactInfo.addressSecondLine,
                    contactInfo.city,
                    contactInfo.region,
                    excludedServiceProviderIds,
                    limit,
                    includeHAPros,
                    contactInfo.email,
                    contactInfo.firstName,
                    contactInfo.lastName,
                    contactInfo.phoneNumber,
                    reservedHASlots
                )
            }
        }

    }
    //endregion

    //region LeadGatewayApiV4
    inner class RealLeadGatewayApiV4 : LeadGatewayApiV4 {

        private val service = retrofit.create(LeadServiceV4::class.java)

        /**
         * Replaces the long argument list of the V3 and root versions with a single request object
         * sent as it is.
         */
        override suspend fun getRecommendedServiceProviders(
            request: ServiceProviderV4.ServiceProviderRecommendationsRequest
        ): ApiResult<ServiceProviderV4.ServiceProviderRecommendationResponse?> {
            return safeApiCall {
                service.getRecommendedServiceProviders(
                    UUID.randomUUID(),
                    request
                )
            }
        }
    }
    //endregion

    //region LeadGatewayApiV6
    inner class RealLeadGatewayApiV6 : LeadGatewayApiV6 {

        /**
         * Fully qualified for the same reason as the v5 service, since it shares the v1
         * interface's simple name.
         */
        private val service = retrofit.create(com.pelvatia.mobile.api.gateway.lead.internal.v6.LeadGatewayService::class.java)

        /**
         * serviceProviderId is sent as its own argument, while the request object carries the rest
         * of the query.
         */
        override suspend fun getLeadsByServiceProviderId(
            serviceProviderId: Long,
            request: FindLeadsByServiceProviderIdRequest
        ): ApiResult<FindLeadsByServiceProviderIdResponse> {
            return safeApiCall {
                service.getLeadsByServiceProviderId(
                    UUID.randomUUID(),
                    serviceProviderId,
                    request
                )
            }
        }
    }

    //endregion

	companion object {

		const val GATEWAY_PATH = "/gateway/lead"

		private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit {
			val builder = Retrofit.Builder()
			// Retrofit asks converter factories in the order they were added and uses the first
			// that returns a converter. Gson's factory accepts any type, so it is added after the
			// integer and string factories to let them handle their types first.
			builder.addConverterFactory(ToIntegerConverterFactory())
			builder.addConverterFactory(ToStringConverterFactory())
			builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			builder.addConverterFactory(GsonConverterFactory.create(gson))
			builder.client(client)
			// Retrofit's baseUrl throws IllegalArgumentException when the URL path does not end in
			// "/", so gatewayBaseUrl must end with a slash.
			return builder.baseUrl(baseUrl)
				.build()
		}

		/**
		 * Registers the threeten adapters on the given builder and returns nothing, because
		 * registerTypeAdapter changes the builder in place. Registering the same type again
		 * replaces the earlier adapter.
		 */
		private fun configureGson(gsonBuilder: GsonBuilder) {
			gsonBuilder
				.registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
				.registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
				.registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
				.registerTypeAdapter(Instant::class.java, InstantTypeConverter())
		}
	}
}
