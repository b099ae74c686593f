package com.belnomex.angipropreferences.permissions.userattribute

import androidx.datastore.core.DataStore
import com.belnomex.angipropreferences.datastore.DataStoreProvider
import com.belnomex.angipropreferences.logger.CustomActionLogger
import com.belnomex.angipropreferences.network.ApiResult
import com.belnomex.angipropreferences.network.KmpHttpException
import com.belnomex.angipropreferences.network.httpClient as networkHttpClient
import com.belnomex.angipropreferences.network.extensions.configureRequest
import com.belnomex.angipropreferences.network.models.UserAttributeCollection
import com.belnomex.angipropreferences.network.models.UserAttributeDto
import com.belnomex.angipropreferences.permissions.NetworkConfigProvider
import com.belnomex.angipropreferences.result.OperationResult
import com.newrelic.agent.android.instrumentation.Instrumented
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.first

/**
 * Repository implementation for managing user attributes.
 *
 * This repository handles:
 * - Fetching user attributes from the remote API
 * - Storing attributes in a local DataStore
 * - Retrieving specific attributes on demand
 * - Clearing cached attributes
 *
 * @property clientConfiguration Provides network configuration settings
 */
@Instrumented
class UserAttributesRepositoryImpl(
    private val clientConfiguration: NetworkConfigProvider,
    private val logger: CustomActionLogger
) : UserAttributeRepository {
    var dataStore: DataStore<UserAttributeCollection?> = DataStoreProvider.userAttributeStore()

    var httpClient: HttpClient = networkHttpClient

    /**
     * Fetches user attributes from the remote API and updates the local store.
     *
     * This method:
     * 1. Makes a GET request to the user attributes endpoint
     * 2. If successful, clears and updates the local DataStore with new attributes
     * 3. Returns an OperationResult indicating success or failure
     *
     * @return [OperationResult<Unit>] indicating success or failure of the operation
     */
    override suspend fun syncUserAttributes(): OperationResult<Unit> {
        val config = clientConfiguration.getNetworkConfig()
        // Request errors are turned into a failed ApiResult instead of being thrown
        val apiResult: ApiResult<List<UserAttributeDto>> =
            try {
                // The service provider id fills both the business segment and the final path
                // segment.
                val requestUrl =
                    "${config.obriDexBaseUrl}/v1/business/${config.serviceProviderId}/resource/${config.platformUrlPath.value}/user-attribute/${config.serviceProviderId}"

                val response: HttpResponse =
                    httpClient.get(requestUrl) {
                        configureRequest(query = config.queryParams, headers = config.headers)
                    }
                // Reading the body inside the try turns a deserialization failure into a failed
                // result with no status.
                ApiResult(response.body<List<UserAttributeDto>>(), null, response.status)
            } catch (e: ResponseException) {
                // Keeps the HTTP status of the rejected response so the failure below can report
                // it.
                ApiResult(null, e, e.response.status)
            } catch (e: Throwable) {
                // Any other failure has no status and is reported below as code 0 with an empty
                // description.
                ApiResult(null, e, null)
            }

        // Logged before the success check, so failed fetches are recorded too, with a count of 0.
        logger.logCustomAction(
            FETCH_EVENT_NAME,
            mapOf(
                KEY_IS_SUCCESS to apiResult.success,
                KEY_USER_ATTRIBUTES_COUNT to (apiResult.value?.count() ?: 0)
            )
        )

        if (!apiResult.success) {
            val statusCode = apiResult.statusCode
            // With no status available, the failure carries code 0 and an empty description.
            val code = statusCode?.value ?: 0
            val description = statusCode?.description ?: ""
            return OperationResult.Factory.failure(KmpHttpException(code, description))
        } else {
            dataStore.updateData { null }
            dataStore.updateData { current ->
                (current ?: UserAttributeCollection(emptyList())).copy(collection = apiResult.value ?: emptyList())
            }

            return OperationResult.Factory.success(Unit)
        }
    }

    /**
     * Clears all stored user attributes from the local store.
     *
     * This method resets the DataStore to null, removing any cached attributes.
     */
    override suspend fun clearUserAttributes() {
        // After this, getUserAttribute returns false for every attribute until data is stored
        // again.
        dataStore.updateData { null }

        logger.logCustomAction(CLEAR_EVENT_NAME)
    }

    /**
     * Retrieves a specific user attribute by type ID.
     *
     * @param userAttribute The attribute type to retrieve containing the attribute type ID
     * @return [Boolean] The attribute's active status, or false if not found
     */
    override suspend fun getUserAttribute(userAttribute: UserAttribute): Boolean {
        // Reads one snapshot of the store and does not keep observing it.
        val collection = dataStore.data.first()
        val matchingAttribute =
            collection
                ?.collection
                ?.firstOrNull { it.attributeTypeId == userAttribute.attributeTypeId }

        logger.logCustomAction(
            GET_EVENT_NAME,
            mapOf(
                KEY_ATTRIBUTE_TYPE_ID to (matchingAttribute?.attributeTypeId ?: userAttribute.attributeTypeId),
                KEY_ACTIVE to (matchingAttribute?.active ?: false)
            )
        )

        return matchingAttribute?.active ?: false
    }

    @Instrumented
    companion object {
        const val FETCH_EVENT_NAME = "Fetch User Attributes"
        const val KEY_IS_SUCCESS = "isSuccess"
        const val KEY_USER_ATTRIBUTES_COUNT = "userAttributesCount"

        const val CLEAR_EVENT_NAME = "Clear User Attributes"
        const val GET_EVENT_NAME = "Get User Attribute"
        const val KEY_ATTRIBUTE_TYPE_ID = "attributeTypeId"
        const val KEY_ACTIVE = "active"
    }
}
