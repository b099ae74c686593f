/*
 * Callable object that forwards a CityViewObject to the view model's onRemoveLocationClicked.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

internal class RemoveLocationClickFunction(
    private val receiver: SelfServiceViewModel
) : (CityViewObject) -> Unit {
    override fun invoke(p0: CityViewObject) {
        receiver.onRemoveLocationClicked(p0)
    }
}
