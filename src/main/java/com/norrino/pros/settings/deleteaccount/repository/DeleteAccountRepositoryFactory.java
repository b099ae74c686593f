/*
 * Creates DeleteAccountRepository objects from a DeleteAccountApi provider and an SpInfoManager
 * provider. create captures the providers, and get resolves both and hands them to newInstance,
 * which calls the constructor. The singleton scope metadata marks the binding as singleton-scoped,
 * so keeping one instance is the component's job; each get here builds a new repository.
 */
package com.norrino.pros.settings.deleteaccount.repository;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountRepositoryFactory implements Factory<DeleteAccountRepository> {
    private final Provider<DeleteAccountApi> webserviceProvider;

    private final Provider<SpInfoManager> spInfoManagerProvider;

    private DeleteAccountRepositoryFactory(Provider<DeleteAccountApi> webserviceProvider,
                                           Provider<SpInfoManager> spInfoManagerProvider) {
        this.webserviceProvider = webserviceProvider;
        this.spInfoManagerProvider = spInfoManagerProvider;
    }

    public static DeleteAccountRepositoryFactory create(Provider<DeleteAccountApi> webserviceProvider,
                                                        Provider<SpInfoManager> spInfoManagerProvider) {
        return new DeleteAccountRepositoryFactory(webserviceProvider, spInfoManagerProvider);
    }

    public static DeleteAccountRepository newInstance(DeleteAccountApi webservice,
                                                     SpInfoManager spInfoManager) {
        return new DeleteAccountRepository(webservice, spInfoManager);
    }

    @Override
    public DeleteAccountRepository get() {
        // Resolves the API before the SpInfoManager, and fetches both again on every call.
        return newInstance(webserviceProvider.get(), spInfoManagerProvider.get());
    }
}
