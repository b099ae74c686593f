/*
 * Dagger factory for the DeviceToken binding. get() takes a DeviceTokenImpl from its provider and
 * hands it to ALPushModule.provideRxDeviceToken, whose result must not be null.
 */
package com.pelvatia.mobile.alpush.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ALPushModule_ProvideRxDeviceTokenFactory implements Factory<DeviceToken> {
    private final ALPushModule module;

    private final Provider<DeviceTokenImpl> deviceTokenImplProvider;

    public ALPushModule_ProvideRxDeviceTokenFactory(
            ALPushModule module, Provider<DeviceTokenImpl> deviceTokenImplProvider) {
        this.module = module;
        this.deviceTokenImplProvider = deviceTokenImplProvider;
    }

    @Override
    public DeviceToken get() {
        return provideRxDeviceToken(module, deviceTokenImplProvider.get());
    }

    public static ALPushModule_ProvideRxDeviceTokenFactory create(
            ALPushModule module, Provider<DeviceTokenImpl> deviceTokenImplProvider) {
        return new ALPushModule_ProvideRxDeviceTokenFactory(module, deviceTokenImplProvider);
    }

    public static DeviceToken provideRxDeviceToken(
            ALPushModule instance, DeviceTokenImpl deviceTokenImpl) {
        // A null return from the module throws at the point of provision rather than later inside
        // a class that uses the token.
        return Preconditions.checkNotNullFromProvides(instance.provideRxDeviceToken(deviceTokenImpl));
    }
}
