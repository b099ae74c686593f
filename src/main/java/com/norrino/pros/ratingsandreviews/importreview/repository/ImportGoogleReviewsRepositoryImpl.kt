/*
 * Connects a pro's Google account through the review-import web service, lists that account's
 * Google accounts, locations and reviews, and accepts or deletes imported reviews. Most calls are
 * cold flows that read the entity id from getEntityIdFlow2 and use flatMapLatest, so a request is
 * dropped and rerun whenever that id changes. submitAuthCode saves the Set-Cookie headers from the
 * token response in a preferences store under one string-set key. isConnected and importGoogleCode
 * share one status check that maps the codes 200 and 204 to enum values.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.webservice.ReviewImportApi
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@Singleton
class ImportGoogleReviewsRepositoryImpl @Inject constructor(
    private val webService: ReviewImportApi,
    private val spInfoRepository: SpInfoRepository,
    @Named("headerInterceptorDataStore") private val dataStorePref: DataStore<Preferences>
) : GoogleReviewRepository {

    override fun submitAuthCode(authCode: String): Flow<Boolean?> {
        return flow {
            val response = webService.accessToken(authCode)
            // A set drops repeated cookie values. When the response has none, the empty set is
            // still written and replaces any earlier set.
            val headers = HashSet<String>()
            val setCookieHeaders = response.headers().values("Set-Cookie")
            for (header in setCookieHeaders) {
                headers.add(header)
            }
            dataStorePref.edit {
                it[getHeaderSetKey()] = headers
            }
            // Cookies are stored whatever the status. Only 200 or 204 emits true, and any other
            // code emits false.
            emit(response.code() == HttpURLConnection.HTTP_OK || response.code() == 204)
        }
    }

    /**
     * A new key is built on each call, but keys with the same name are equal, so reads and writes
     * use the same entry.
     */
    private fun getHeaderSetKey(): Preferences.Key<Set<String>> {
        return stringSetKey("headerSetKey")
    }

    //Get list of Google API locations
    override fun fetchLocations(accountId: String): Flow<List<BusinessLocation?>?> {
        return spInfoRepository.getEntityIdFlow2().flatMapLatest {
            flow {
                val response = webService.getBusinessLocations(it, accountId)
                val accounts = response.locations
                // A null location list becomes an empty list, so this flow never emits null even
                // though its type allows it.
                emit(accounts ?: emptyList())
            }
        }
    }

    // Accepts the imported reviews; true when the backend answers 200.
    override fun hasImportedReviews(
        userName: String
    ): Flow<Boolean> {
        return spInfoRepository.getEntityIdFlow2().flatMapLatest {
            flow {
                // Any other success code, such as 201, still emits false.
                emit(webService.postAcceptedReviews(it, userName).code() == HttpURLConnection.HTTP_OK)
            }
        }
    }

    override suspend fun importGoogleCode(): ImportGoogleCode? = shouldImportReviews()

    /**
     * Connected means the pro already has Google reviews imported (the backend answers 200, mapped
     * to DELETE); any other answer, or a failure, counts as not connected.
     */
    override fun isConnected(): Flow<Boolean> = flow {
        // runCatching turns the exception for an unmapped code into false, and it does the same
        // for a failed request.
        emit(runCatching { shouldImportReviews() == ImportGoogleCode.DELETE }.getOrDefault(false))
    }

    private suspend fun shouldImportReviews(): ImportGoogleCode {
        // When there is no entity id, -1 is sent in its place.
        val entityId = spInfoRepository.getEntityId() ?: -1L
        val response = webService.shouldImportReviews(entityId)
        // Any code other than 200 or 204 throws, so callers of importGoogleCode get that
        // exception.
        return when (response.code()) {
            200 ->  ImportGoogleCode.DELETE
            204 ->  ImportGoogleCode.IMPORT
            else ->  throw Exception("Invalid response code mapping")
        }
    }

    override fun deleteGoogleReviews(): Flow<Boolean> {
        return spInfoRepository.getEntityIdFlow2().flatMapLatest {
            flow {
                // isSuccessful accepts any 2xx code, not just 200.
                emit(webService.deleteGoogleReviews(it).isSuccessful)
            }
        }
    }

    override fun getAuthUrl(origin: Origin): Flow<String?> {
        return spInfoRepository.getEntityIdFlow2().flatMapLatest {
            flow {
                val value : String = webService.getGoogleSsoUrl(spId = it)
                // Insert the origin ordinal right after the "LEADS" marker
                val leadsMatch = value.findAnyOf(listOf("LEADS"))
                // The index after the match is its start plus 5, the length of "LEADS". For
                // example, "x=LEADS&y" with ordinal 2 becomes "x=LEADS,2&y". Only the first match
                // changes, and a URL without "LEADS" is emitted unchanged.
                val url = if(leadsMatch != null){ StringBuilder(value).also { it.insert(leadsMatch.first + 5, "," + origin.ordinal)}.toString() }else{ value }
                emit(url)
            }
        }
    }

    override fun fetchAccounts(): Flow<List<GoogleAccount?>?> {
        return spInfoRepository.getEntityIdFlow2().flatMapLatest {
            flow {
                val response = webService.getGoogleAccount(it)
                // A null account list also becomes an empty list.
                val accounts = response.accounts?.toListOfGoogleAccounts()
                emit(accounts ?: emptyList())
            }
        }
    }

    //Get list of Google Reviews
    override fun fetchReviews(locationId: String, userName: String, accountId: String): Flow<List<GoogleReview?>?> {
        return spInfoRepository.getEntityIdFlow2().flatMapLatest {
            flow {
                val reviews = webService.getReviewsByLocation(it, accountId, userName, locationId)
                emit(reviews)
            }
        }
    }
}
