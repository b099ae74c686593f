/*
 * Dagger factory that builds an AesCipherProvider from a key name string, a KeyStore and a key
 * store name string. get() reads one value from each provider on every call and passes them to
 * newInstance, so each call makes a new AesCipherProvider unless something above caches the
 * factory.
 */
package com.belnomex.unified.utility.crypto;

import dagger.internal.Factory;

import java.security.KeyStore;

import javax.inject.Provider;

public final class AesCipherProvider_Factory implements Factory<AesCipherProvider> {
  private final Provider<String> keyNameProvider;

  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<String> keyStoreNameProvider;

  public AesCipherProvider_Factory(Provider<String> keyNameProvider,
      Provider<KeyStore> keyStoreProvider, Provider<String> keyStoreNameProvider) {
    this.keyNameProvider = keyNameProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.keyStoreNameProvider = keyStoreNameProvider;
  }

  @Override
  public AesCipherProvider get() {
    // Both String providers have the same type, so order matters: the key name goes first and the
    // key store name last.
    return newInstance(keyNameProvider.get(), keyStoreProvider.get(), keyStoreNameProvider.get());
  }

  public static AesCipherProvider_Factory create(Provider<String> keyNameProvider,
      Provider<KeyStore> keyStoreProvider, Provider<String> keyStoreNameProvider) {
    return new AesCipherProvider_Factory(keyNameProvider, keyStoreProvider, keyStoreNameProvider);
  }

  public static AesCipherProvider newInstance(String keyName, KeyStore keyStore,
      String keyStoreName) {
    return new AesCipherProvider(keyName, keyStore, keyStoreName);
  }
}
