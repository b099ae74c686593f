/*
 * Declares the method Hilt calls to inject dependencies into AddBusinessNameFragment.
 */
package com.belnomex.unified.ui.addbusiness.view.addbusinessname;

public interface AddBusinessNameFragment_GeneratedInjector {
  void injectAddBusinessNameFragment(AddBusinessNameFragment addBusinessNameFragment);
}
