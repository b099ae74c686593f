/*
 * Passes the Boolean argument unchanged to the model's permanently denied dialog.
 */
package com.norrino.pros.leaddetails.viewmodel

private class ContactPermissionDenied(
  private val model: LeadDetailsNewViewModel
) : (Boolean) -> Unit by {
  model.showPermanentlyDeniedDialog(it)
}
