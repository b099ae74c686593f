/*
 * Declares the method Hilt calls to inject dependencies into AddBusinessAddressFragment.
 */
package com.belnomex.unified.ui.addbusiness.view.addaddress;

public interface AddBusinessAddressFragment_GeneratedInjector {
  void injectAddBusinessAddressFragment(AddBusinessAddressFragment addBusinessAddressFragment);
}
