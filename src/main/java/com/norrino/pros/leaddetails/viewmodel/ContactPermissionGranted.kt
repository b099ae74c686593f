/*
 * A no-argument function that only calls the model's contact-granted handler.
 */
package com.norrino.pros.leaddetails.viewmodel

private class ContactPermissionGranted(
  private val model: LeadDetailsNewViewModel
) : () -> Unit by {
  model.contactPermissionGranted()
}
