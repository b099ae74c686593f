/*
 * Dagger factory that wraps a CipherProvider in a new CryptoImpl. get() reads the provider again
 * on each call, so whether instances share a cipher provider depends on how that binding is
 * scoped.
 */
package com.belnomex.unified.utility.crypto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CryptoImpl_Factory implements Factory<CryptoImpl> {
  private final Provider<CipherProvider> cipherProvider;

  public CryptoImpl_Factory(Provider<CipherProvider> cipherProvider) {
    this.cipherProvider = cipherProvider;
  }

  @Override
  public CryptoImpl get() {
    return newInstance(cipherProvider.get());
  }

  public static CryptoImpl_Factory create(Provider<CipherProvider> cipherProvider) {
    return new CryptoImpl_Factory(cipherProvider);
  }

  public static CryptoImpl newInstance(CipherProvider cipherProvider) {
    return new CryptoImpl(cipherProvider);
  }
}
