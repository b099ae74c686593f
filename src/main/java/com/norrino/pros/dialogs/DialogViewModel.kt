/*
 * Holds two one-shot event streams, item clicks as Int and cancellations as Boolean, and exposes
 * them through getters. observe passes the owner to clearObservers on both streams.
 */
package com.norrino.pros.dialogs

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.utilities.LiveEvent

@Instrumented
class DialogViewModel : ViewModel() {

    private val itemClicked = LiveEvent<Int>()
    private val cancelled = LiveEvent<Boolean>()

    fun observe(owner: LifecycleOwner) {
        itemClicked.clearObservers(owner)
        cancelled.clearObservers(owner)
    }

    fun getItemClicked() = itemClicked
    fun getCancelled() = cancelled

}
