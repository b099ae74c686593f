/*
 * Builds ConnectedNumbersRepository instances from a provider of the API and a provider of the
 * DispatcherProvider. Creating the factory resolves nothing. get resolves both providers only when
 * it is called and passes the results through newInstance to the constructor, so each get call
 * constructs a fresh repository.
 */
package com.norrino.sharedcomponents.connectednumbers;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConnectedNumbersRepository_Factory implements Factory<ConnectedNumbersRepository> {
    public final Provider<ConnectedNumbersApi> connectedNumbersServiceProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public ConnectedNumbersRepository_Factory(Provider<ConnectedNumbersApi> connectedNumbersServiceProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.connectedNumbersServiceProvider = connectedNumbersServiceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ConnectedNumbersRepository_Factory create(Provider<ConnectedNumbersApi> connectedNumbersServiceProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new ConnectedNumbersRepository_Factory(connectedNumbersServiceProvider, dispatcherProvider);
    }

    /**
     * Callers that already hold both dependencies can use this directly, bypassing the providers.
     * Arguments go API first and dispatcher second, matching the constructor.
     */
    public static ConnectedNumbersRepository newInstance(ConnectedNumbersApi connectedNumbersService, DispatcherProvider dispatcherProvider) {
        return new ConnectedNumbersRepository(connectedNumbersService, dispatcherProvider);
    }

    @Override
    public ConnectedNumbersRepository get() {
        // The providers are resolved left to right, the API before the dispatcher.
        return newInstance(this.connectedNumbersServiceProvider.get(), this.dispatcherProvider.get());
    }
}
