/*
 * Builds the push library's dependency graph from one ALPushModule, then uses it to inject
 * RealALPush and ALPushMessagingService and to hand out a Gson. Callers go through builder(),
 * aLPushModule and then build(), and build() fails if no module was given. Every binding is
 * wrapped in DoubleCheck, so each object is created lazily on first use and then shared by later
 * requests to the same component. Two chains feed the rest: FirebaseInstallations to
 * DeviceTokenImpl to DeviceToken, and Context to SharedPreferences to NotificationIdImpl to
 * NotificationId, which combines with the config to build the notification UI.
 */
package com.pelvatia.mobile.alpush.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvatia.mobile.alpush.ALPushConfig;
import com.pelvatia.mobile.alpush.v2.RealALPush;
import com.pelvatia.mobile.alpush.v2.RealALPush_MembersInjector;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerALPushComponent {
    private DaggerALPushComponent() {
    }

    public static DaggerALPushComponent.Builder builder() {
        return new DaggerALPushComponent.Builder();
    }

    /**
     * Holds one cached provider per binding; the graph lives as long as this object.
     */
    private static final class ALPushComponentImpl implements ALPushComponent {
        private Provider<FirebaseInstallations> provideFirebaseInstallationsProvider;

        private Provider<DeviceTokenImpl> deviceTokenImplProvider;

        private Provider<DeviceToken> provideRxDeviceTokenProvider;

        private Provider<ALPushConfig> providePushConfigProvider;

        private Provider<CoroutineScope> provideCoroutineScopeProvider;

        private Provider<PushRegistrationService> providePushRegistrationServiceProvider;

        private Provider<ALPushRegistrationManagerImpl> aLPushRegistrationManagerImplProvider;

        private Provider<ALPushRegistrationManager> provideALPushRegistrationManagerProvider;

        private Provider<Context> provideContextProvider;

        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        private Provider<NotificationIdImpl> notificationIdImplProvider;

        private Provider<NotificationId> provideNotificaitonIdGeneratorProvider;

        private Provider<NotificationUIImpl> notificationUIImplProvider;

        private Provider<NotificationUI> provideNotificationUIProvider;

        private Provider<Gson> provideGsonProvider;

        /**
         * Construction only wires providers. No dependency is created until an inject method or
         * gson() asks for it.
         */
        private ALPushComponentImpl(ALPushModule alPushModuleParam) {
            initialize(alPushModuleParam);
        }

        /**
         * Providers are assigned in dependency order, each built from fields already set above it.
         * A field read before its assignment would still be null and would hand a null provider to
         * the factory.
         */
        private void initialize(final ALPushModule alPushModuleParam) {
            this.provideFirebaseInstallationsProvider = DoubleCheck.provider(
                    ALPushModule_ProvideFirebaseInstallationsFactory.create(alPushModuleParam));
            // Caching the impl as well as the DeviceToken binding built on it means any other use
            // of DeviceTokenImpl here gets the same object the token wraps.
            this.deviceTokenImplProvider = DoubleCheck.provider(DeviceTokenImpl_Factory.create(
                    provideFirebaseInstallationsProvider));
            this.provideRxDeviceTokenProvider = DoubleCheck.provider(
                    ALPushModule_ProvideRxDeviceTokenFactory.create(alPushModuleParam,
                            deviceTokenImplProvider));
            // This one config provider feeds the registration manager, the notification UI and the
            // messaging service, so all three see the same ALPushConfig.
            this.providePushConfigProvider = DoubleCheck.provider(
                    ALPushModule_ProvidePushConfigFactory.create(alPushModuleParam));
            this.provideCoroutineScopeProvider = DoubleCheck.provider(
                    ALPushModule_ProvideCoroutineScopeFactory.create(alPushModuleParam));
            this.providePushRegistrationServiceProvider = DoubleCheck.provider(
                    ALPushModule_ProvidePushRegistrationServiceFactory.create(alPushModuleParam));
            // Uses the service, token, config and scope providers set above; moving this line
            // earlier would pass in null providers.
            this.aLPushRegistrationManagerImplProvider = DoubleCheck.provider(
                    ALPushRegistrationManagerImpl_Factory.create(providePushRegistrationServiceProvider,
                            provideRxDeviceTokenProvider, providePushConfigProvider,
                            provideCoroutineScopeProvider));
            // RealALPush and ALPushMessagingService both get their manager from this single
            // provider, so they share one instance.
            this.provideALPushRegistrationManagerProvider = DoubleCheck.provider(
                    ALPushModule_ProvideALPushRegistrationManagerFactory.create(alPushModuleParam,
                            aLPushRegistrationManagerImplProvider));
            this.provideContextProvider = DoubleCheck.provider(
                    ALPushModule_ProvideContextFactory.create(alPushModuleParam));
            // SharedPreferences depends on the Context provider, which must be assigned first.
            this.provideSharedPreferencesProvider = DoubleCheck.provider(
                    ALPushModule_ProvideSharedPreferencesFactory.create(alPushModuleParam,
                            provideContextProvider));
            this.notificationIdImplProvider = DoubleCheck.provider(
                    NotificationIdImpl_Factory.create(provideSharedPreferencesProvider));
            this.provideNotificaitonIdGeneratorProvider = DoubleCheck.provider(
                    ALPushModule_ProvideNotificaitonIdGeneratorFactory.create(alPushModuleParam,
                            notificationIdImplProvider));
            // The notification UI combines the shared config with the NotificationId generator,
            // which is backed by SharedPreferences.
            this.notificationUIImplProvider = DoubleCheck.provider(
                    NotificationUIImpl_Factory.create(providePushConfigProvider,
                            provideNotificaitonIdGeneratorProvider));
            this.provideNotificationUIProvider = DoubleCheck.provider(
                    ALPushModule_ProvideNotificationUIFactory.create(alPushModuleParam,
                            notificationUIImplProvider));
            // Gson is reached only through gson(); neither inject method uses it.
            this.provideGsonProvider = DoubleCheck.provider(
                    ALPushModule_ProvideGsonFactory.create(alPushModuleParam));
        }

        @Override
        public void inject(RealALPush alPush) {
            injectRealALPush(alPush);
        }

        @Override
        public void inject(ALPushMessagingService alPushMessagingService) {
            injectALPushMessagingService(alPushMessagingService);
        }

        /**
         * Returns the same Gson on every call because its provider is double-checked.
         */
        @Override
        public Gson gson() {
            return provideGsonProvider.get();
        }

        /**
         * RealALPush receives only the registration manager, set through the static method on
         * RealALPush_MembersInjector.
         */
        private RealALPush injectRealALPush(RealALPush instance) {
            RealALPush_MembersInjector.injectSetRegistrationManager$app_release(instance,
                    provideALPushRegistrationManagerProvider.get());
            return instance;
        }

        /**
         * Sets the three fields in the same order as
         * ALPushMessagingService_MembersInjector.injectMembers, but reads from this component's
         * cached providers instead of an injector's own.
         */
        private ALPushMessagingService injectALPushMessagingService(
                ALPushMessagingService instance) {
            ALPushMessagingService_MembersInjector.injectPushConfig(instance,
                    providePushConfigProvider.get());
            ALPushMessagingService_MembersInjector.injectRegistrationManager(instance,
                    provideALPushRegistrationManagerProvider.get());
            ALPushMessagingService_MembersInjector.injectNotificationUI(instance,
                    provideNotificationUIProvider.get());
            return instance;
        }
    }

    /**
     * Collects the single required module, which must be supplied before build().
     */
    public static final class Builder {
        private ALPushModule alPushModule;

        private Builder() {
        }

        public DaggerALPushComponent.Builder aLPushModule(ALPushModule alPushModule) {
            // Passing null throws here immediately instead of at build time.
            this.alPushModule = Preconditions.checkNotNull(alPushModule);
            return this;
        }

        public ALPushComponent build() {
            // Throws if aLPushModule was never called. Each build() creates a separate graph, so
            // objects are shared only within one component instance.
            Preconditions.checkBuilderRequirement(alPushModule, ALPushModule.class);
            return new DaggerALPushComponent.ALPushComponentImpl(alPushModule);
        }
    }
}
