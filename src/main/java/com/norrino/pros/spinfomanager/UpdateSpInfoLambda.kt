/*
 * Suspend function object that saves the given SpInfo through the manager's DAO, or clears all
 * stored rows when info is null.
 */
package com.norrino.pros.spinfomanager

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.SpInfo
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@Instrumented
internal class UpdateSpInfoLambda(private val info: SpInfo?, private val manager: SpInfoManager) :
  suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    try {
      if (info != null) {
        manager.spInfoDao.get().upsert(info)
      } else {
        manager.spInfoDao.get().deleteAll()
      }
    } catch (e: Exception) {
      // Failures are only logged, so invoke returns normally and the calling coroutine keeps
      // running.
      Timber.e(e)
    }
  }
}
