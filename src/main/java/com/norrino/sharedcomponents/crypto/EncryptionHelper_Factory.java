/*
 * Supplies StreamCryptoImpl objects, each built around a CipherProvider that is fetched from the
 * held provider at the moment get is called. newInstance skips the provider for callers that
 * already have a CipherProvider. Nothing is cached, so each get returns a new object.
 */
package com.norrino.sharedcomponents.crypto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EncryptionHelper_Factory implements Factory<StreamCryptoImpl> {
    public final Provider<CipherProvider> cipherProvider;

    public EncryptionHelper_Factory(Provider<CipherProvider> cipherProvider) {
        this.cipherProvider = cipherProvider;
    }

    public static EncryptionHelper_Factory create(Provider<CipherProvider> cipherProvider) {
        return new EncryptionHelper_Factory(cipherProvider);
    }

    public static StreamCryptoImpl newInstance(CipherProvider cipherProvider) {
        return new StreamCryptoImpl(cipherProvider);
    }

    @Override
    public StreamCryptoImpl get() {
        return newInstance(this.cipherProvider.get());
    }
}
