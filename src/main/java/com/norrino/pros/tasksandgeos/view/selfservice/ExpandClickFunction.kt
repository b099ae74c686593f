/*
 * Callable object that forwards a CityViewObject to the view model's onItemExpandToggled.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

internal class ExpandClickFunction(
    private val receiver: SelfServiceViewModel
) : (CityViewObject) -> Unit {
    override fun invoke(p0: CityViewObject) {
        receiver.onItemExpandToggled(p0)
    }
}
