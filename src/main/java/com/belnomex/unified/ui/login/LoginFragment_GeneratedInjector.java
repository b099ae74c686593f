/*
 * Declares the method Hilt calls to inject dependencies into LoginFragment.
 */
package com.belnomex.unified.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
