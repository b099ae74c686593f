/*
 * Callable object that forwards a CityViewObject to the view model's onSelectAllZips.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

internal class SelectAllClickFunction(
    private val receiver: SelfServiceViewModel
) : (CityViewObject) -> Unit {
    override fun invoke(p0: CityViewObject) {
        receiver.onSelectAllZips(p0)
    }
}
