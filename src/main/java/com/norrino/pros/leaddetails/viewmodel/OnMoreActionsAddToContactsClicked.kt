/*
 * Forwards the Boolean response to the model's more-actions add-to-contacts handler.
 */
package com.norrino.pros.leaddetails.viewmodel

private class OnMoreActionsAddToContactsClicked(
  private val model: LeadDetailsNewViewModel
) : (Boolean) -> Unit by {
  model.onMoreActionsAddToContactsPermissionResponse(it)
}
