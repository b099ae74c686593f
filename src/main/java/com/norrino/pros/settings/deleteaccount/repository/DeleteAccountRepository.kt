/*
 * Wraps deletion in a cold flow: each collection reads the stored info, posts its id and company
 * name, and emits true.
 */
package com.norrino.pros.settings.deleteaccount.repository

import com.norrino.pros.spinfomanager.SpInfoManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.flow

@Singleton
class DeleteAccountRepository @Inject constructor(
    private val webservice: DeleteAccountApi,
    private val spInfoManager: SpInfoManager
) {

    fun requestAccountDeletion() = flow {
        val spInfo = spInfoManager.requireSpInfo()
        val response = webservice.deleteAccount(
            DeleteAccountRequestBody(
                spId = spInfo.entityId,
                spName = spInfo.companyName
            )
        )

        // A non-2xx status throws a bare Exception to the collector, so true is the only value
        // ever emitted.
        if (!response.isSuccessful) {
            throw Exception()
        }
        emit(true)
    }
}
