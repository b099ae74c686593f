/*
 * Adapts the view model's menu update into a Boolean callback, passing each flag straight to
 * updateMenuItems.
 */
package com.norrino.pros.leaddetails.viewmodel

internal class DetermineWhichMenuItemsToShow1(ldnvm: LeadDetailsNewViewModel) : (Boolean) -> Unit {
    private val receiver: LeadDetailsNewViewModel = ldnvm

    override fun invoke(canShowFooter: Boolean) {
        receiver.updateMenuItems(canShowFooter)
    }
}
