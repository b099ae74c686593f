/*
 * One-off navigation signals from the account information view model: back, cancel agreement, or
 * delete account.
 */
package com.norrino.pros.settings.accountinformation

public sealed class AccountInformationEvent {
  public data object NavigateToBack : AccountInformationEvent()

  public data object NavigateToCancelAngiAgreement : AccountInformationEvent()

  public data object NavigateToDeleteAccount : AccountInformationEvent()
}
