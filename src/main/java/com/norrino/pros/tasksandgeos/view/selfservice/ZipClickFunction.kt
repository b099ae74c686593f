/*
 * Callable object that forwards a ZipCodeViewObject to the view model's onZipToggled.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

internal class ZipClickFunction(
    private val receiver: SelfServiceViewModel
) : (ZipCodeViewObject) -> Unit {
    override fun invoke(p0: ZipCodeViewObject) {
        receiver.onZipToggled(p0)
    }
}
