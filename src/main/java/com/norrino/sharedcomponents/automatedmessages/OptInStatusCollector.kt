package com.norrino.sharedcomponents.automatedmessages

import com.norrino.sharedcomponents.automatedmessages.AutomationsViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the [Result] emissions of the opt-in upstream for [OptInStatusFlow]: a success sends
 * [Event.OptInSuccess] carrying the requested value, a failure sends [Event.Failure]. [Unit] goes to
 * [downstream] after each emission.
 */
internal class OptInStatusCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: AutomationsViewModel,
    private val optedIn: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        if (result.isSuccess) {
            viewModel._events.emit(
                Event.OptInSuccess(optedIn, viewModel.toToastType(optedIn), viewModel.toastStyle)
            )
        } else {
            viewModel._events.emit(Event.Failure)
        }
        downstream.emit(Unit)
    }
}
