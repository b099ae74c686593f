/*
 * Packages a reset of the sent-requests list's swipe state as a no-argument action, which reads
 * the ItemTouchHelper from a shared Ref each time it runs.
 */
package com.norrino.pros.payment.payforall.main

import androidx.recyclerview.widget.ItemTouchHelper

import com.norrino.pros.databinding.FragmentPayforallTrackPaymentsBinding
import com.norrino.pros.utilities.resetSwipe
import kotlin.jvm.internal.Ref

private class TrackPaymentsResetSwipeAction(
    private val binding: FragmentPayforallTrackPaymentsBinding,
    private val itemTouchHelper: Ref.ObjectRef<ItemTouchHelper?>
) : Function0<Unit> {
    override fun invoke() {
        // element is read at call time, so a helper stored in the Ref after construction is the
        // one used, and it may still be null.
        binding.requestsSentList.resetSwipe(itemTouchHelper.element)
    }
}
