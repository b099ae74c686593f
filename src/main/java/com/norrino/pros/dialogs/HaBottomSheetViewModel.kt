/*
 * Holds the two events a bottom sheet sends to its host, the index of a tapped item and a cancel
 * flag, and drops one owner's observers from both.
 */
package com.norrino.pros.dialogs

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.norrino.pros.utilities.LiveEvent

class HaBottomSheetViewModel : ViewModel() {
    val itemClicked: LiveEvent<Int> = LiveEvent()
    val cancelled: LiveEvent<Boolean> = LiveEvent()

    fun clearLiveEventsSubscribers(owner: LifecycleOwner) {
        itemClicked.removeObservers(owner)
        cancelled.removeObservers(owner)
    }
}
