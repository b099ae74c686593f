/*
 * Declares the Google review import steps: get an auth URL, submit the returned auth code, then
 * list accounts, their locations and reviews, plus connection checks and deletion. Most calls
 * return Flows whose values may be null.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface GoogleReviewRepository {
    fun getAuthUrl(origin: Origin): Flow<String?>

    fun hasImportedReviews(userName: String): Flow<Boolean>

    fun submitAuthCode(authCode: String): Flow<Boolean?>

    suspend fun importGoogleCode(): ImportGoogleCode?

    fun isConnected(): Flow<Boolean>

    /** Deletes the pro's imported Google reviews; true on any 2xx answer. */
    fun deleteGoogleReviews(): Flow<Boolean>

    fun fetchAccounts(): Flow<List<GoogleAccount?>?>

    fun fetchLocations(accountId: String): Flow<List<BusinessLocation?>?>

    /**
     * Needs a location id plus its account id, so fetchAccounts and fetchLocations come first.
     */
    fun fetchReviews(locationId: String, userName: String, accountId: String): Flow<List<GoogleReview?>?>
}
