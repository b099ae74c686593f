/*
 * Dagger factory that exposes the ALPushRegistrationManager interface by passing an
 * ALPushRegistrationManagerImpl through ALPushModule.provideALPushRegistrationManager. It keeps
 * the module object because that provide method is an instance method. get() reads the impl
 * provider first and then delegates.
 */
package com.pelvatia.mobile.alpush.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ALPushModule_ProvideALPushRegistrationManagerFactory implements Factory<ALPushRegistrationManager> {
    private final ALPushModule module;

    private final Provider<ALPushRegistrationManagerImpl> alPushRegistrationManagerImplProvider;

    public ALPushModule_ProvideALPushRegistrationManagerFactory(
            ALPushModule module,
            Provider<ALPushRegistrationManagerImpl> alPushRegistrationManagerImplProvider) {
        this.module = module;
        this.alPushRegistrationManagerImplProvider = alPushRegistrationManagerImplProvider;
    }

    @Override
    public ALPushRegistrationManager get() {
        // Without a caching wrapper the module method would run once per request.
        // DaggerALPushComponent wraps this factory in DoubleCheck, so one manager is shared.
        return provideALPushRegistrationManager(module, alPushRegistrationManagerImplProvider.get());
    }

    public static ALPushModule_ProvideALPushRegistrationManagerFactory create(
            ALPushModule module,
            Provider<ALPushRegistrationManagerImpl> alPushRegistrationManagerImplProvider) {
        return new ALPushModule_ProvideALPushRegistrationManagerFactory(
                module, alPushRegistrationManagerImplProvider);
    }

    public static ALPushRegistrationManager provideALPushRegistrationManager(
            ALPushModule instance, ALPushRegistrationManagerImpl alPushRegistrationManagerImpl) {
        // checkNotNullFromProvides throws if the module method returns null, so a null manager
        // never reaches an injected class.
        return Preconditions.checkNotNullFromProvides(instance.provideALPushRegistrationManager(alPushRegistrationManagerImpl));
    }
}
