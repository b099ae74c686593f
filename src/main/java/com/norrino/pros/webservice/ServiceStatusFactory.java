/*
 * Supplies AuthParametersInterceptorOkHttp3 instances to Dagger. create stores a provider of
 * SpInfoRepository. Each get call resolves a repository from it and hands it to newInstance, which
 * calls the interceptor's constructor. No instance is kept here, so every get yields a new
 * interceptor.
 */
package com.norrino.pros.webservice;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceStatusFactory implements Factory<AuthParametersInterceptorOkHttp3> {
    /**
     * Queried once per get call, so which repository the interceptor receives depends on how this
     * provider is scoped.
     */
    private final Provider<SpInfoRepository> spInfoRepositoryProvider;

    private ServiceStatusFactory(Provider<SpInfoRepository> provider) {
        this.spInfoRepositoryProvider = provider;
    }

    public static ServiceStatusFactory create(Provider<SpInfoRepository> provider) {
        return new ServiceStatusFactory(provider);
    }

    public static AuthParametersInterceptorOkHttp3 newInstance(SpInfoRepository spInfoRepository) {
        return new AuthParametersInterceptorOkHttp3(spInfoRepository);
    }

    @Override
    public AuthParametersInterceptorOkHttp3 get() {
        return newInstance(this.spInfoRepositoryProvider.get());
    }
}
