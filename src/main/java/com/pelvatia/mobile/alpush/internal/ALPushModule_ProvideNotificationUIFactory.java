/*
 * Dagger factory that turns a NotificationUIImpl into the NotificationUI binding by calling
 * provideNotificationUI on the stored ALPushModule. Each get() fetches the impl first and then
 * delegates.
 */
package com.pelvatia.mobile.alpush.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ALPushModule_ProvideNotificationUIFactory implements Factory<NotificationUI> {
    private final ALPushModule module;

    private final Provider<NotificationUIImpl> notificationUIImplProvider;

    public ALPushModule_ProvideNotificationUIFactory(
            ALPushModule module, Provider<NotificationUIImpl> notificationUIImplProvider) {
        this.module = module;
        this.notificationUIImplProvider = notificationUIImplProvider;
    }

    @Override
    public NotificationUI get() {
        // This calls the module once per request, but the component wraps the factory in
        // DoubleCheck, so in practice one NotificationUI is shared.
        return provideNotificationUI(module, notificationUIImplProvider.get());
    }

    public static ALPushModule_ProvideNotificationUIFactory create(
            ALPushModule module, Provider<NotificationUIImpl> notificationUIImplProvider) {
        return new ALPushModule_ProvideNotificationUIFactory(module, notificationUIImplProvider);
    }

    public static NotificationUI provideNotificationUI(
            ALPushModule instance, NotificationUIImpl notificationUIImpl) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationUI(notificationUIImpl));
    }
}
