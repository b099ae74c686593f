/*
 * Declares the one method through which a SwitchBusinessFragment has its dependencies injected.
 */
package com.belnomex.unified.ui.switchbusiness.view;

public interface SwitchBusinessFragment_GeneratedInjector {
  void injectSwitchBusinessFragment(SwitchBusinessFragment switchBusinessFragment);
}
