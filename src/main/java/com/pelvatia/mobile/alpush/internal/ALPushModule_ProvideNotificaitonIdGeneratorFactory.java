/*
 * Dagger factory for the NotificationId binding. get() obtains a NotificationIdImpl from its
 * provider and passes it through the module's provideNotificaitonIdGenerator. The ALPushModule
 * object is stored because that method is not static.
 */
package com.pelvatia.mobile.alpush.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ALPushModule_ProvideNotificaitonIdGeneratorFactory implements Factory<NotificationId> {
    private final ALPushModule module;

    private final Provider<NotificationIdImpl> notificationIdImplProvider;

    public ALPushModule_ProvideNotificaitonIdGeneratorFactory(
            ALPushModule module, Provider<NotificationIdImpl> notificationIdImplProvider) {
        this.module = module;
        this.notificationIdImplProvider = notificationIdImplProvider;
    }

    @Override
    public NotificationId get() {
        return provideNotificaitonIdGenerator(module, notificationIdImplProvider.get());
    }

    public static ALPushModule_ProvideNotificaitonIdGeneratorFactory create(
            ALPushModule module, Provider<NotificationIdImpl> notificationIdImplProvider) {
        return new ALPushModule_ProvideNotificaitonIdGeneratorFactory(
                module, notificationIdImplProvider);
    }

    public static NotificationId provideNotificaitonIdGenerator(
            ALPushModule instance, NotificationIdImpl notificationIdImpl) {
        // A null result from the module throws here, when the value is provided, instead of being
        // returned to whatever requested a NotificationId.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificaitonIdGenerator(notificationIdImpl));
    }
}
