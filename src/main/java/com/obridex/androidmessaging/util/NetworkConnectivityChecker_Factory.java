/*
 * Supplies NetworkConnectivityChecker objects to Dagger: get() takes a Context from the stored
 * provider and passes it to newInstance, which constructs a new checker on every call.
 */
package com.obridex.androidmessaging.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectivityChecker_Factory implements Factory<NetworkConnectivityChecker> {
    private final Provider<Context> appContextProvider;

    public NetworkConnectivityChecker_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public NetworkConnectivityChecker get() {
        return newInstance(appContextProvider.get());
    }

    public static NetworkConnectivityChecker_Factory create(Provider<Context> appContextProvider) {
        return new NetworkConnectivityChecker_Factory(appContextProvider);
    }

    /**
     * Static entry point for callers that already hold a Context and need no provider; get() goes
     * through it, so both paths build the checker the same way.
     */
    public static NetworkConnectivityChecker newInstance(Context appContext) {
        return new NetworkConnectivityChecker(appContext);
    }
}
