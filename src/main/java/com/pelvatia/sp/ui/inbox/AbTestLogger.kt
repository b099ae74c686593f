/*
 * Sends one analytics event per A/B test decision, carrying the test key and group, plus user and
 * SPID properties from the current store state when a store is present.
 */
package com.pelvatia.sp.ui.inbox

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState
import com.norrino.sharedcomponents.split.AbTestLoggerInterface

class AbTestLogger(
  store: Store<AppState, Any>,
  var analytics: ALAnalytics?
) : AbTestLoggerInterface {
  /**
   * Mutable and nullable, like analytics: with store null the event is sent without user
   * properties, and with analytics null nothing is sent.
   */
  var store: Store<AppState, Any>? = store

  override fun logAbTest(testKey: String, testGroup: String) {
    val state = store?.currentState()
    analytics?.sendEvent {
      name { EXPERIMENT_DECISION }
      properties {
        if (state != null) {
          putUserAndSPIDProps(state)
        }
        putValue(TEST_KEY, testKey)
        putValue(TEST_GROUP, testGroup)
      }
    }
  }

  companion object {
    const val EXPERIMENT_DECISION = "Experiment Decision"
    const val TEST_KEY = "testKey"
    const val TEST_GROUP = "testGroup"
  }
}
