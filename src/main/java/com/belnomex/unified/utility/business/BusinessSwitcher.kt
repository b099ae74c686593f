package com.belnomex.unified.utility.business

import com.belnomex.unified.network.AlRepository
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.opportunityleads.manager.ZipPromptManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.split.SplitManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class BusinessSwitcher @Inject constructor(
    private val zipPromptManager: ZipPromptManager,
    private val managerFactory: ManagerFactory,
    private val spInfoManager: SpInfoManager,
    private val alRepository: AlRepository,
    private val leadDetailsManager: LeadDetailsManager,
    private val splitManager: SplitManager
) {

    /**
     * Emits exactly one result unless the user switch throws, in which case the error propagates.
     * It is a failure only when the access check fails. It is a success otherwise, including when
     * this entity is already active. Each collection reruns the whole sequence.
     */
    fun switchBusiness(entityId: Long): Flow<Result<Any>> = flow {
        if (alRepository.hasAccessToBusiness(entityId).first().isFailure) {
            emit(Result.failure(Exception("Entity not accessible")))
            return@flow
        }

        val currentSpInfo = try {
            spInfoManager.requireSpInfo()
        } catch (e: Exception) {
            null
        }
        if (currentSpInfo?.entityId == entityId) {
            emit(Result.success(Any()))
            return@flow
        }
        switchTheUser(entityId)
        emit(Result.success(Any()))
    }

    /**
     * Order matters. Old session state is cleared and logged out before the new id is set and
     * logged in, and the split client is rebuilt for the new id last.
     */
    private suspend fun switchTheUser(entityId: Long) {
        leadDetailsManager.handleLogInOut(false)
        zipPromptManager.forgetPrompts()
        managerFactory.clearSharedPreferencesOnLogout()
        spInfoManager.doLogOut()
        splitManager.destroySplitClient()
        alRepository.setUserId(entityId)
        spInfoManager.alLogin(entityId)
        splitManager.buildClient(entityId.toString())
    }
}
