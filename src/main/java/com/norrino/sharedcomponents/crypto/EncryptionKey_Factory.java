/*
 * Builds AesCipherProvider objects from a key name, a KeyStore and a key store name. All three are
 * read from providers at each get call, and the values go to the constructor in that order, so
 * every call constructs a new instance.
 */
package com.norrino.sharedcomponents.crypto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.security.KeyStore;

@Instrumented
@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata
public final class EncryptionKey_Factory implements Factory<AesCipherProvider> {
    // keyNameProvider and keyStoreNameProvider have the same type and are told apart only by their
    // Named qualifiers. Swapping them in create, in the constructor or in newInstance compiles and
    // silently passes each string where the other belongs.
    public final Provider<String> keyNameProvider;
    public final Provider<KeyStore> keyStoreProvider;
    public final Provider<String> keyStoreNameProvider;

    public EncryptionKey_Factory(Provider<String> keyNameProvider, Provider<KeyStore> keyStoreProvider, Provider<String> keyStoreNameProvider) {
        this.keyNameProvider = keyNameProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.keyStoreNameProvider = keyStoreNameProvider;
    }

    public static EncryptionKey_Factory create(Provider<String> keyNameProvider, Provider<KeyStore> keyStoreProvider, Provider<String> keyStoreNameProvider) {
        return new EncryptionKey_Factory(keyNameProvider, keyStoreProvider, keyStoreNameProvider);
    }

    public static AesCipherProvider newInstance(String keyName, KeyStore keyStore, String keyStoreName) {
        return new AesCipherProvider(keyName, keyStore, keyStoreName);
    }

    @Override
    public AesCipherProvider get() {
        return newInstance(this.keyNameProvider.get(), this.keyStoreProvider.get(), this.keyStoreNameProvider.get());
    }
}
