/*
 * Declares the one method through which a LoginValuePropositionFragment has its dependencies
 * injected.
 */
package com.belnomex.unified.ui.login.valueproposition;

public interface LoginValuePropositionFragment_GeneratedInjector {
  void injectLoginValuePropositionFragment(LoginValuePropositionFragment loginValuePropositionFragment);
}
