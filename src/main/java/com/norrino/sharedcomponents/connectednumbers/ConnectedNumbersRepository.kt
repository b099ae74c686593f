package com.norrino.sharedcomponents.connectednumbers

import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import timber.log.Timber

open class ConnectedNumbersRepository @Inject constructor(
    private val connectedNumbersService: ConnectedNumbersApi,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * function gets whether call tracking is enabled
     * @param spId - service provider id
     */
    fun getIsCallTracking(spId: Long): Flow<Boolean> {
        // The flow is cold, so each collection sends a new request.
        return flow {
            emit(connectedNumbersService.getIfIsCallTracking(spId))
        }
    }

    fun getConnectedNumbers(serviceProviderId: Long, brand: String): Flow<ConnectedNumbers?> {
        return flow<ConnectedNumbers?> {
            val response = connectedNumbersService.getConnectedPhoneNumbers(
                serviceProviderId = serviceProviderId,
                brand = brand
            )
            when (response.code()) {
                200 -> emit(response.body()!!)
                // A 204 has no body, so it is mapped to an empty list rather than null.
                204 -> emit(ConnectedNumbers(emptyList()))
                else -> throw Exception(
                    "getConnectedNumbers.error [${response.code()}] ${response.message()} " +
                            "${response.errorBody()}"
                )
            }
        }
            .catch {
                // Any failure upstream ends as a single null emission, so collectors cannot tell a
                // failed request from an error code. This includes a non-200/204 code, a network
                // exception, or a 200 without a body.
                Timber.e(it)
                emit(null)
            }
            .flowOn(dispatcherProvider.IO)
    }

    /**
     * function gets the connected numbers; 204 yields an empty list
     * @param serviceProviderId - service provider id
     */
    fun getConnectedNumbersV2(serviceProviderId: Long, brand: String): Flow<ConnectedNumbers?> {
        return flow {
            val response = connectedNumbersService.getConnectedPhoneNumbersV2(
                serviceProviderId = serviceProviderId,
                brand = brand
            )
            // This has no catch or flowOn, so failures reach the collector and the request runs on
            // the collector's dispatcher. Every successful code except 204 reads the body, so a
            // missing body throws; an error code emits null.
            when (response.code()) {
                204 -> emit(ConnectedNumbers(emptyList()))
                else -> emit(if (response.isSuccessful) response.body()!! else null)
            }
        }
    }

    /**
     * function will add connected number
     */
    fun addConnectedPhoneNumber(request: ConnectedNumber): Flow<Response<ConnectedNumber>> {
        return flow {
            emit(connectedNumbersService.addConnectedPhoneNumber(request))
        }
    }

    /**
     * function will add connected number
     */
    fun addConnectedPhoneNumberV2(request: ConnectedNumber): Flow<Response<ConnectedNumber>> {
        return flow {
            emit(connectedNumbersService.addConnectedPhoneNumberV2(request))
        }
    }

    /**
     * function will remove connected number
     */
    fun deleteConnectedNumber(connectedNumber: ConnectedNumber, brand: String): Flow<Boolean> {
        return flow {

            val response =
                connectedNumbersService.deleteConnectedNumber(
                    connectedNumber.phoneNumber,
                    connectedNumber.spId, brand
                )
            // Only non-2xx codes give false here. Network exceptions still propagate to the
            // collector.
            emit(response.isSuccessful)
        }
    }

    /**
     * function will remove connected number
     */
    fun deleteConnectedNumberV2(connectedNumber: ConnectedNumber, brand: String): Flow<Boolean> {
        return flow {

            val response =
                connectedNumbersService.deleteConnectedNumberV2(
                    connectedNumber.phoneNumber,
                    connectedNumber.spId, brand
                )
            emit(response.isSuccessful)
        }

    }

}
