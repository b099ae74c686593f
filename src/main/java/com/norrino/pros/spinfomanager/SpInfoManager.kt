package com.norrino.pros.spinfomanager

import androidx.datastore.preferences.core.PreferencesKeys
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoUpdatePutBody
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.GetSpendTargetResponse
import com.norrino.pros.persistence.dao.SpInfoDao
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours
import dagger.Lazy
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * This class hold any non lead related api calls that get SpInfo related info.
 */
class SpInfoManager(
    private val webservice: Lazy<SpInfoApi>,
    private val spInfoDao: Lazy<SpInfoDao>,
    private val dataStore: PreferenceStore?
) {

    // Persists the attributes as strings whenever the set actually changes
    var userAttributes: Set<Int> by object : ObservableProperty<Set<Int>>(
        initialValue = setOf()
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: Set<Int>, newValue: Set<Int>) {
            // Sets compare by content, so assigning an equal set, in any order, writes nothing.
            if (oldValue != newValue) {
                // With no store the value lives only in memory; each Int is saved as its decimal
                // text, e.g. {3, 12} becomes {"3", "12"}.
                dataStore?.put(
                    PreferencesKeys.stringSetKey("USER_ATTRIBUTES_PREFS_KEY"),
                    newValue.map { "$it" }.toSet()
                )
            }
        }
    }

    fun alLoginFlow(spInfo: SpInfo): Flow<Result<Any>> = flow {
        emit(Result.success(webservice.get().alLogin(spInfo.entityId)))
    }.catch {
        // Failures upstream of catch become a single Result.failure emission, so the flow
        // completes normally instead of throwing.
        Timber.e(it)
        emit(Result.failure(it))
    }

    fun getContactInfoFlow(spInfo: SpInfo): Flow<List<SpContactInfoDTO>> = flow {
        emit(webservice.get().getContactInfo(spInfo.entityId))
    }.catch {
        // A failed call is reported as an empty list, so callers cannot tell it from an account
        // with no contacts.
        emit(emptyList())
    }

    fun assignSmsFlow(
        spInfo: SpInfo,
        body: ConfirmContactInfoUpdatePutBody
    ): Flow<Result<SpContactInfoDTO>> = flow {
        emit(Result.success(webservice.get().assignSms(spInfo.entityId, body)))
    }.catch {
        emit(Result.failure(it))
    }

    fun toggleSmsFlow(
        enable: Boolean,
        spInfo: SpInfo,
        body: ConfirmContactInfoUpdatePutBody
    ): Flow<SpContactInfoDTO?> = flow {
        val contactInfo = if (enable) {
            webservice.get().enableSms(spInfo.entityId, body)
        } else {
            webservice.get().disableSms(spInfo.entityId, body)
        }
        contactInfo.let { emit(it) }
    }.catch {
        // Null here means the enable or disable call failed.
        emit(null)
    }

    private suspend fun syncSpInfoInternal(spInfo: SpInfo, workingHours: List<WorkingHours>) {
        // coroutineScope returns only after the launched update finishes, so callers resume once
        // the working hours are stored, and a DAO failure is rethrown here.
        coroutineScope {
            launch {
                spInfoDao.get().updateWorkingHours(spInfo.entityId, workingHours)
            }
        }
    }

    fun getSpendTargetFlow(spInfo: SpInfo): Flow<Result<GetSpendTargetResponse>> = flow {
        emit(Result.success(webservice.get().getSpendTarget(spInfo.entityId)))
    }.catch {
        emit(Result.failure(it))
    }

    fun getSpendLeftInPeriodFlow(spInfo: SpInfo): Flow<Result<GetSpendLeftInPeriodResponse>> = flow {
        emit(Result.success(webservice.get().getSpendLeftInPeriod(spInfo.entityId)))
    }.catch {
        emit(Result.failure(it))
    }
}
