/*
 * Boolean callback that forwards each flag unchanged to the view model's updateMenuItems.
 */
package com.norrino.pros.leaddetails.viewmodel

private class UpdateMenuItemsFunction(
    private val viewModel: LeadDetailsViewModel
) : (Boolean) -> Unit {
    override fun invoke(isAllowed: Boolean) = viewModel.updateMenuItems(isAllowed)
}
