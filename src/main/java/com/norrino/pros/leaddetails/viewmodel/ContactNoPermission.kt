/*
 * Passes the permission token straight to the model's contacts rationale display.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.karumi.dexter.PermissionToken

private class ContactNoPermission(
  private val model: LeadDetailsNewViewModel
) : (PermissionToken) -> Unit by {
  model.showContactsPermissionRationale(it)
}
