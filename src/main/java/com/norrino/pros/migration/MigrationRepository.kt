/*
 * Wraps the migration and password-reset calls in cold Flows that each emit one value per
 * collection. Email submission builds its body from the stored service-provider info. Token checks
 * and password setting turn HTTP errors and thrown exceptions into a failed Result.
 */
package com.norrino.pros.migration

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.network.AuthService
import com.norrino.pros.network.almodels.SetPasswordBody
import com.norrino.pros.spinfomanager.SpInfoManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

@Singleton
@Instrumented
class MigrationRepository @Inject constructor(
    private val webService: MigrationApi,
    private val alWebservice: AuthService,
    private val spInfoManager: SpInfoManager
) {
    // Submits the email address for account migration; emits true when the server answers 204
    fun submitEmail(emailAddress: String) = flow {
        // Any status other than 204, including other 2xx codes, emits false. Nothing here catches
        // exceptions, so they reach the collector.
        emit(
            webService.migrateServiceProvider(
                spInfoManager.requireSpInfo().entityId,
                SubmitEmailMigrationDto(
                    emailAddress = emailAddress,
                    firstName = spInfoManager.requireSpInfo().contactFirstName,
                    lastName = spInfoManager.requireSpInfo().contactLastName,
                    companyName = spInfoManager.requireSpInfo().companyName
                )
            ).code() == 204
        )
    }

    fun verifyToken(token: String): Flow<Result<Unit>> {
        return flow {
            val response = alWebservice.checkResetToken(token = token)
            // A null body or null isActive matches neither branch, so even a 2xx response ends in
            // the HttpException branch.
            if (response.isSuccessful && response.body()?.isActive == true) {
                emit(Result.success(Unit))
            } else if (response.isSuccessful && response.body()?.isActive == false) {
                // A valid response for an inactive token
                emit(Result.failure(Exception()))
            } else throw HttpException(response)
        }.catch {
            // Every upstream error, including that HttpException, is wrapped in a new Exception,
            // so callers see it only as the cause.
            emit(Result.failure(Exception(it)))
        }
    }

    fun setNewPassword(password: String, token: String): Flow<Result<Unit>> = flow {
        val response = alWebservice.setPassword(body = SetPasswordBody(password, token))
        if (response.isSuccessful) emit(Result.success(Unit))
        else throw HttpException(response)
    }.catch {
        // This wraps errors the same way as verifyToken.
        emit(Result.failure(Exception(it)))
    }
}
