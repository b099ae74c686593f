/*
 * Supplies LocalPushNotificationManager instances to the dependency graph. create() captures seven
 * providers, and each get() call resolves one value from every provider and hands them to the
 * static provideLocalPushNotificationManager, which calls the manager's constructor. The providers
 * are stored but not called until get(), so building the factory resolves nothing. The class keeps
 * no instance between calls, so the single-instance behaviour named by the Singleton scope
 * metadata is not applied inside it.
 */
package com.norrino.pros.notification.localpush;

import android.app.AlarmManager;
import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.l;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocalPushNotificationManagerFactory implements Factory<LocalPushNotificationManager> {
    /**
     * The Context this provider yields is the one bound under the ApplicationContext qualifier
     * that the class metadata lists. All seven provider fields are read only inside get().
     */
    private final Provider<Context> appProvider;

    private final Provider<SchedulerProvider> schedulersProvider;

    private final Provider<AlarmManager> alarmManagerProvider;

    private final Provider<PreferenceStore> dataStoreProvider;

    private final Provider<SpInfoRepository> spInfoRepositoryProvider;

    private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

    private final Provider<CoroutineScope> coroutineScopeProvider;

    /**
     * Private, so create() is the only way to obtain a factory; it only stores the providers.
     */
    private LocalPushNotificationManagerFactory(Provider<Context> appProvider,
            Provider<SchedulerProvider> schedulersProvider,
            Provider<AlarmManager> alarmManagerProvider, Provider<PreferenceStore> dataStoreProvider,
            Provider<SpInfoRepository> spInfoRepositoryProvider,
            Provider<LeadDetailsManager> leadDetailsManagerProvider,
            Provider<CoroutineScope> coroutineScopeProvider) {
        this.appProvider = appProvider;
        this.schedulersProvider = schedulersProvider;
        this.alarmManagerProvider = alarmManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.spInfoRepositoryProvider = spInfoRepositoryProvider;
        this.leadDetailsManagerProvider = leadDetailsManagerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public LocalPushNotificationManager get() {
        // Each get() asks every provider again, in constructor-parameter order, so whether a
        // dependency is shared or fresh is up to that provider, while the manager itself is new on
        // every call.
        return provideLocalPushNotificationManager(appProvider.get(), schedulersProvider.get(), alarmManagerProvider.get(), dataStoreProvider.get(), spInfoRepositoryProvider.get(), leadDetailsManagerProvider.get(), coroutineScopeProvider.get());
    }

    /**
     * All seven parameter types differ, so a misordered argument fails to compile.
     */
    public static LocalPushNotificationManagerFactory create(Provider<Context> appProvider,
            Provider<SchedulerProvider> schedulersProvider,
            Provider<AlarmManager> alarmManagerProvider, Provider<PreferenceStore> dataStoreProvider,
            Provider<SpInfoRepository> spInfoRepositoryProvider,
            Provider<LeadDetailsManager> leadDetailsManagerProvider,
            Provider<CoroutineScope> coroutineScopeProvider) {
        return new LocalPushNotificationManagerFactory(appProvider, schedulersProvider, alarmManagerProvider, dataStoreProvider, spInfoRepositoryProvider, leadDetailsManagerProvider, coroutineScopeProvider);
    }

    /**
     * Callable directly with already-resolved dependencies, bypassing the providers; it builds a
     * new manager each time.
     */
    public static LocalPushNotificationManager provideLocalPushNotificationManager(
            Context app, SchedulerProvider schedulers, AlarmManager alarmManager,
            @l PreferenceStore dataStore, SpInfoRepository spInfoRepository,
            LeadDetailsManager leadDetailsManager, CoroutineScope coroutineScope) {
        return new LocalPushNotificationManager(app, schedulers, alarmManager, dataStore, spInfoRepository, leadDetailsManager, coroutineScope);
    }
}
