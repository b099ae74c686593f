/*
 * Tracks two flags for a pro account, whether it is delegated and whether it has been found
 * invalid, and exposes both as read-only StateFlows. checkAccountValidation fetches entitlements
 * on the IO dispatcher in the injected scope and sets the invalid flag from the result. Each call
 * cancels the previous check, so only the latest one can write the flag. reset cancels any pending
 * check and clears both flags, and setDelegatedState always resets first.
 */
package com.norrino.pros.userpermissions.delegation

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.userpermissions.UserPermissionManager
import jakarta.inject.Inject
import jakarta.inject.Singleton
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@Singleton
class ProAccountAccessManager @Inject constructor(
    private val userPermissionManager: Provider<UserPermissionManager>,
    private val dispatcherProvider: DispatcherProvider,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Kept so that a newer check, reset or setDelegatedState can cancel a check that is still
     * running.
     */
    private var accountValidationCheckJob: Job? = null

    private var _accountInvalid = MutableStateFlow(false)
    val accountInvalid: StateFlow<Boolean> get() = _accountInvalid

    private var _isDelegatedState = MutableStateFlow(false)
    val isDelegatedState = _isDelegatedState.asStateFlow()

    fun reset() {
        accountValidationCheckJob?.cancel()
        accountValidationCheckJob = null
        _isDelegatedState.update { false }
        _accountInvalid.update { false }
    }

    // The account is invalid when no entitlement matches the scope of the given entity.
    fun checkAccountValidation(entityId: Long) {
        accountValidationCheckJob?.cancel()
        accountValidationCheckJob = flow<Unit> {
            // Provider.get() resolves the manager only when a check runs, and first() takes just
            // the first emission of the entitlement flow.
            val entitlementResponse = userPermissionManager.get().fetchEntitlement().first()
            val entitlement = entitlementResponse?.entitlements?.firstOrNull {
                it.scopeId == UserPermissionManager.buildEntityKey(entityId)
            }
            // A null response or an empty list leaves entitlement null and marks the account
            // invalid. A failed fetch is only logged and leaves the flag as it was.
            _accountInvalid.value = entitlement == null
        }
            .catch { e -> Timber.e(e) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(coroutineScope)
    }

    fun markAccountInvalid() {
        _accountInvalid.value = true
    }

    fun setDelegatedState(isDelegationAccount: Boolean) {
        // Resetting first cancels a check started for the previous account, so its result cannot
        // overwrite the flag for the new state.
        reset()
        _isDelegatedState.update { isDelegationAccount }
    }
}
